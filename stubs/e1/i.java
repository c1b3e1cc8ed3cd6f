// Stand-in for Material's TextDrawableHelper (shrunk name e1.i): d marks the text width dirty, e is the weak
// reference to its delegate; its font callback is ChipCallbackAdapter(1).
package e1;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

import chip.ui.ChipCallbackAdapter;

public final class i {
    public boolean d = true;
    public WeakReference<h> e;

    public i(h delegate) {
        e = new WeakReference<>(delegate);
    }

    /** Loads the text font; ChipCallbackAdapter(1) marks the width dirty and tells the delegate. */
    public void loadFont(Context context, int fontResId) {
        ChipCallbackAdapter callback = new ChipCallbackAdapter(1, this);
        ResourcesCompat.getFont(context, fontResId, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(android.graphics.Typeface typeface) {
                callback.S(typeface, false);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.R(reason);
            }
        }, null);
    }
}
