// Stand-in for Material's ChipDrawable with the shrunk members that the app's chip/ui helpers use: M whether the
// close icon shows, F0 whether the drawable draws the text G, v() re-measures the text after its size changed.
// It draws a rounded chip, with its text and a close icon where set.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ChipDrawable extends Drawable implements e1.h {
    public boolean M;
    public boolean F0;
    public CharSequence G = "";
    public final e1.i textHelper;
    public float textWidth;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChipDrawable(Context context) {
        background.setColor(0xFFE0E0E0);
        text.setColor(0xFF212121);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        textHelper = new e1.i(this);
    }

    @Override
    public void v() {
        // Only the drawable is redrawn here. Material's ChipDrawable also tells its chip about the
        // size change, and the chip then lays itself out again.
        textWidth = text.measureText(G, 0, G.length());
        textHelper.d = false;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = b.height() / 2f;
        canvas.drawRoundRect(b.left, b.top, b.right, b.bottom, r, r, background);
        if (F0) {
            canvas.drawText(G, 0, G.length(), b.left + r, b.exactCenterY() - (text.ascent() + text.descent()) / 2, text);
        }
        if (M) {
            canvas.drawCircle(b.right - r, b.exactCenterY(), r / 2, text);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        Rect b = getBounds();
        outline.setRoundRect(b, b.height() / 2f);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        background.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
