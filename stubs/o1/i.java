// Stand-in for Material's dropdown end icon (shrunk name o1.i): u() opens or closes the dropdown, unless m says a
// release has just done so; o is when the last release was.
package o1;

import android.widget.AutoCompleteTextView;

public final class i {
    public boolean m;
    public long o;
    public boolean checked;
    public final AutoCompleteTextView autoComplete;

    public i(AutoCompleteTextView autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void u() {
        // o goes unread here; Material still toggles when the release in o is old.
        if (m) {
            m = false;
            return;
        }
        checked = !checked;
        if (checked) {
            autoComplete.requestFocus();
            autoComplete.showDropDown();
        } else {
            autoComplete.dismissDropDown();
        }
    }
}
