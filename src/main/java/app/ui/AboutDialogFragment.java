/*
 * Title-less dialog that shows the about_text string rendered from HTML, with its links tappable.
 * It stretches its window to full width once the dialog is shown.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import android.widget.TextView;
import no.naiv.tilfluktsrom.R;

public final class AboutDialogFragment extends DialogFragment {
   @Override
   public final void onStart() {
      // The dialog and its window exist only after super.onStart(), so the layout call must follow
      // it; getDialog() is null when the fragment does not show a dialog.
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Full width, with height fitted to the
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style must be set here, before the dialog is created, for the title bar to be left
      // out.
      this.setStyle(STYLE_NO_TITLE, 0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dialog_about, container, false);
      TextView textView = (TextView)view.findViewById(R.id.aboutText);
      textView.setText(Html.fromHtml(this.requireContext().getResources().getString(R.string.about_text), Html.FROM_HTML_MODE_COMPACT));
      // Without LinkMovementMethod, the links from the HTML would render but would not respond to
      // taps.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      return view;
   }
}
