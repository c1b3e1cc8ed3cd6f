/*
 * Supplies a chip's view outline from its g field when g is set. When g is null, the outline's
 * alpha is set to zero, so the outline is fully transparent.
 */
package chip.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (chip.g != null) {
            chip.g.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
