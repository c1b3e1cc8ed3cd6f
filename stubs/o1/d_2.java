// Stand-in for Material's clear-text end icon (shrunk name o1.d_2): i is the text field, q() shows the end icon
// only while there is text to clear.
package o1;

import android.view.View;
import android.widget.EditText;

public final class d_2 {
    public EditText i;
    public final View endIcon;

    public d_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    public void q() {
        // Unlike Material, this ignores whether the field has focus.
        endIcon.setVisibility(i != null && i.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
