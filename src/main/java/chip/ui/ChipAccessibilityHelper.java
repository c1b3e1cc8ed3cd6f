/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. l fills the list of ids, and o fills the node for a given id. Both read
 * state from the chip passed to the constructor, which can differ from the host given to the
 * superclass.
 */
package chip.ui;

import M.f_2;
import M.k_2;

import T.b_2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import no.naiv.tilfluktsrom.R;

public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList virtualViewIds) {
        // Id 0 is always added, so the list is never left empty. Id 1 is added only when c() is
        // true, g is non-null with M set, and j is non-null.
        virtualViewIds.add(0);
        Rect bounds = Chip.y;
        Chip chip = this.chip;
        if (chip.c() &&
            chip.g != null && chip.g.M &&
            chip.j != null) {
            virtualViewIds.add(1);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void o(int viewId, k_2 accessibilityNodeInfo) {
        AccessibilityNodeInfo info = accessibilityNodeInfo.a;
        Chip chip = this.chip;
        // Any id other than 1 gets an empty description and the shared Chip.y bounds.
        if (viewId != 1) {
            info.setContentDescription("");
            info.setBoundsInParent(Chip.y);
        } else {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            CharSequence text;
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                text = chip.getText();
                Context context = chip.getContext();
                text = TextUtils.isEmpty(text) ? "" : text;
                // With no close icon description, the chip text is formatted into the resource
                // string and the result is trimmed. A null or empty text is passed as "".
                info.setContentDescription(context.getString(R.string.chip_close_icon_description, text).trim());
            }
            info.setBoundsInParent(Chip.a(chip));
            accessibilityNodeInfo.b(f_2.e);
            info.setEnabled(chip.isEnabled());
        }
    }
}
