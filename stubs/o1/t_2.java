// Stand-in for Material's password-toggle end icon (shrunk name o1.t_2): f is the password field, q() checks the
// icon while the password shows.
package o1;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class t_2 {
    public EditText f;
    public boolean checked;

    public t_2(EditText field) {
        this.f = field;
    }

    public void q() {
        // With no field this leaves the icon unchecked; Material checks it then.
        checked = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
