/*
 * Routes font-loading callbacks to one of two targets chosen by kind. With kind 0 the target is a
 * Chip whose text is set again and laid out again. With any other kind the target is an i helper
 * whose drawable is refreshed.
 */
package chip.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import E0.a_2;

import e1.h;
import e1.i;

public final class ChipCallbackAdapter extends a_2 {

    public final int kind;
    public final Object target;

    public ChipCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void S(Typeface typeface, boolean fontResolvedSynchronously) {
        if (kind == 0) {

            Chip parent = (Chip) target;

            // When g.F0 is set the text becomes g.G; otherwise the current text is set again. A
            // relayout and a redraw follow.
            parent.setText(parent.g.F0 ? parent.g.G : parent.getText());
            parent.requestLayout();
            parent.invalidate();
        } else {
            // A font resolved synchronously triggers nothing here. Otherwise d is set, and the
            // drawable from e, if present, runs v() and is redrawn.
            if (!fontResolvedSynchronously) {
                i textDrawableHelper = (i) target;
                textDrawableHelper.d = true;
                h delegate = (h) textDrawableHelper.e.get();
                if (delegate != null) {
                    ChipDrawable drawable = (ChipDrawable) delegate;
                    drawable.v();
                    drawable.invalidateSelf();
                }
            }

        }
    }

    @Override
    public final void R(int reason) {
        // Kind 0 ignores failures. Other kinds refresh the drawable the same way as an
        // asynchronous success, whatever the reason.
        if (kind != 0) {

            i textDrawableHelperRef = (i) target;
            textDrawableHelperRef.d = true;
            h callback = (h) textDrawableHelperRef.e.get();
            if (callback != null) {
                ChipDrawable drawable = (ChipDrawable) callback;
                drawable.v();
                drawable.invalidateSelf();
            }

        }

    }

}
