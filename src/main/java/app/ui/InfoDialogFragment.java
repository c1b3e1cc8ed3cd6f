package app.ui;

import F1.h;

import Y.m_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class InfoDialogFragment extends m_2 {
   @Override
   public final void B() {
      super.B();
      Dialog dialog = this.g0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            window.setLayout(-1, -2);
         }
      }

   }

   @Override
   public final void D(View view) {
      h.e(view, "view");
      view = view.findViewById(2131230734);
      // The view may be missing from the layout; then no click handler is attached.
      if (view != null) {
         // Kind 0 of DialogClickHandler opens the about dialog.
         view.setOnClickListener(new DialogClickHandler(0, this));
      }

   }

   @Override
   public final void t(Bundle savedInstanceState) {
      super.t(savedInstanceState);
      this.N();
   }

   @Override
   public final View u(LayoutInflater inflater, ViewGroup container) {
      h.e(inflater, "inflater");
      View view = inflater.inflate(2131427375, container, false);
      h.d(view, "inflate(...)");
      return view;
   }
}
