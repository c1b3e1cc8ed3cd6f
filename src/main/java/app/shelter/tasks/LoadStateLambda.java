/*
 * Runs one of two single-argument callbacks against MainActivity, chosen by kind. Kind 0 takes a
 * ShelterWithDistance and makes it the current selection, then refreshes the distance, the
 * selection views and the focus. Any other kind takes a progress fraction and writes it as a
 * percentage into the loading text. Both return Unit.
 */
package app.shelter.tasks;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.naiv.tilfluktsrom.MainActivity;
import no.naiv.tilfluktsrom.R;

import binding.MainBinding;
import app.location.ShelterWithDistance;

public final class LoadStateLambda extends Lambda<Object> implements Function1<Object, Object> {
    // Selects which of the two callbacks this instance runs.
    public final int kind;
    public final MainActivity activity;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
        case 0:
        {
            ShelterWithDistance shelterWithDistance = (ShelterWithDistance)object;
            Intrinsics.checkNotNullParameter(shelterWithDistance, "swd");
            MainActivity mainActivity = this.activity;
            // Setting shelterSelected and clearing mapTouched resets the flag that TouchHandler
            // sets on the first map touch, before the new selection is stored.
            mainActivity.shelterSelected = true;
            mainActivity.mapTouched = false;
            mainActivity.selectedShelter = shelterWithDistance;
            Location location = mainActivity.currentLocation;
            // The distance is refreshed only once a fix exists; without one, the selection views
            // still update and focus.
            if (location != null) {
                mainActivity.updateSelectedDistance(location);
            }
            mainActivity.updateSelectionViews();
            mainActivity.focusSelection();
            return Unit.INSTANCE;
        }
        default:
        {
            float f = ((Number)object).floatValue();
            MainActivity mainActivity = this.activity;
            MainBinding mainBinding = mainActivity.binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The fraction is scaled and truncated toward zero: 0.456 gives (int)45.6 = 45, which
            // is appended after the loading string as " (45%)".
            mainBinding.loadingText.setText(mainActivity.getString(R.string.loading) + " (" + (int)(f * (float)100) + "%)");
            return Unit.INSTANCE;
        }
        }
    }

    public LoadStateLambda(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }
}
