/*
 * Title-less dialog that inflates the civil-defense info layout and stretches its window to full
 * width when shown. It wires the layout's about button to open AboutDialogFragment through
 * DialogClickHandler kind 0.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import no.naiv.tilfluktsrom.R;

public final class InfoDialogFragment extends DialogFragment {
   @Override
   public final void onStart() {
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
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The lookup returns null if the layout lacks the button, and then no listener is attached.
      view = view.findViewById(R.id.aboutButton);
      if (view != null) {
         view.setOnClickListener(new DialogClickHandler(0, this));
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set before the dialog is built, so the title bar is removed.
      this.setStyle(STYLE_NO_TITLE, 0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because DialogFragment adds the returned view to the dialog itself.
      View view = inflater.inflate(R.layout.dialog_civil_defense_info, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      return view;
   }
}
