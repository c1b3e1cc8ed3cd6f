/*
 * Click listener whose kind picks one action on target, which must be of the type that branch
 * casts to. Kind 0 opens the about dialog from an InfoDialogFragment, kind 2 clears a text field,
 * and kind 3 calls u(). The default kind toggles a password field between masked and plain text.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.m_2;

import o1.d_2;
import o1.i;
import o1.t_2;

public final class DialogClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public void onClick(View view) {
      switch(this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter((InfoDialogFragment)this.target, "this$0");
            (new AboutDialogFragment()).show(((Fragment)this.target).getParentFragmentManager(), "AboutDialog");
            return;
         case 1:
            ((m_2)this.target).P();
            throw null;
         case 2:
            d_2 field = (d_2)this.target;
            EditText edittext = field.i;
            if (edittext != null) {
               Editable editable = edittext.getText();
               if (editable != null) {
                  editable.clear();
               }

               // q() runs only when the EditText exists, after its text has been cleared.
               field.q();
            }
            return;
         case 3:
            ((i)this.target).u();
            return;
         default:
            t_2 pwField = (t_2)this.target;
            TextView pw = pwField.f;
            if (pw != null) {
               // The cursor end is saved first so it can be put back after the transformation
               // change; -1 means there is no cursor, and the restore is then skipped.
               int selectionEnd = pw.getSelectionEnd();
               TextView current = pwField.f;
               // Masked text switches to plain; any other state, including having no method,
               // switches to masked.
               if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  pwField.f.setTransformationMethod(null);
               } else {
                  pwField.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (selectionEnd >= 0) {
                  pwField.f.setSelection(selectionEnd);
               }

               pwField.q();
            }
      }

   }
}
