package chip.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/* Listener that simply forwards the call to the listener held by the chip. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip's listener may be unset, so the call is forwarded only when chip.k is present;
        // a toggle before then is dropped.
        if (chip.k != null) {
            chip.k.onCheckedChanged(buttonView, isChecked);
        }
    }
}
