package app.shelter.tasks;

import android.location.Location;

import no.naiv.tilfluktsrom.MainActivity;

import binding.MainBinding;
import app.location.ShelterWithDistance;

/**
 * Kind 0 applies a chosen shelter. Any other kind shows loading progress from a fraction.
 */
public final class LoadStateLambda extends F1.i implements E1.l_2 {
    // Selects which of the two callbacks this instance runs.
    public final int kind;
    public final MainActivity activity;

    @Override
    public final Object h(Object object) {
        switch (this.kind) {
        case 0:
        {
            ShelterWithDistance shelterWithDistance = (ShelterWithDistance)object;
            F1.h.e(shelterWithDistance, "swd");
            MainActivity mainActivity = this.activity;
            mainActivity.shelterSelected = true;
            // Cleared so the next map touch shows the recenter button again.
            mainActivity.mapTouched = false;
            mainActivity.selectedShelter = shelterWithDistance;
            Location location = mainActivity.currentLocation;
            if (location != null) {
                // The distance is only updated with a known location, and before the views refresh
                // so they show it.
                mainActivity.updateSelectedDistance(location);
            }
            mainActivity.updateSelectionViews();
            mainActivity.focusSelection();
            return s1.g_2.a;
        }
        default:
        {
            float f = ((Number)object).floatValue();
            MainActivity mainActivity = this.activity;
            MainBinding mainBinding = mainActivity.binding;
            if (mainBinding == null) {
                F1.h.h("binding");
                throw null;
            }
            // The fraction is scaled and truncated: 0.5 gives "(50%)", 0.256 gives "(25%)".
            mainBinding.loadingText.setText(mainActivity.getString(2131689633) + " (" + (int)(f * (float)100) + "%)");
            return s1.g_2.a;
        }
        }
    }

    public LoadStateLambda(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }
}
