// Stand-in for Material's Chip with the shrunk members that the app's chip/ui helpers use (the served Material
// library does not expose them): g its ChipDrawable, j the close-icon click listener, k the checked listener, y empty
// bounds, c() whether it has a close icon, a(chip) the close icon's bounds. Like a chip, it registers
// ChipCheckedListener, ChipOutlineProvider, ChipAccessibilityHelper and the font callback ChipCallbackAdapter(0).
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import chip.ui.ChipAccessibilityHelper;
import chip.ui.ChipCallbackAdapter;
import chip.ui.ChipCheckedListener;
import chip.ui.ChipOutlineProvider;

public class Chip extends CheckBox {
    public static final Rect y = new Rect();

    public ChipDrawable g;
    public View.OnClickListener j;
    public CompoundButton.OnCheckedChangeListener k;
    public final ChipAccessibilityHelper touchHelper;
    private CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
        g = new ChipDrawable(context);
        setBackground(g);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
        touchHelper = new ChipAccessibilityHelper(this, this);
        // The helper is installed unconditionally here. Material's Chip installs it only while a
        // visible close icon has a click listener, and otherwise clears the delegate.
        ViewCompat.setAccessibilityDelegate(this, touchHelper);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        k = listener;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    public void setCloseIconContentDescription(CharSequence description) {
        closeIconContentDescription = description;
    }

    /** Loads the text font; ChipCallbackAdapter(0) re-applies the text once it is there. */
    public void setTextFont(int fontResId) {
        ChipCallbackAdapter callback = new ChipCallbackAdapter(0, this);
        ResourcesCompat.getFont(getContext(), fontResId, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(android.graphics.Typeface typeface) {
                setTypeface(typeface);
                callback.S(typeface, false);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.R(reason);
            }
        }, null);
    }

    public boolean c() {
        return g != null && g.M;
    }

    /** The close icon sits at the end of the chip, as wide as the chip is high. */
    public static Rect a(Chip chip) {
        int w = chip.getWidth();
        int h = chip.getHeight();
        return new Rect(Math.max(0, w - h), 0, w, h);
    }
}
