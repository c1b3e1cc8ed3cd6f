/*
 * Tap handler that ShelterMarkersUpdater attaches to each shelter marker, bound to one Shelter so
 * that tapping the marker selects that shelter in MainActivity.
 */
package app.shelter.tasks;

import no.naiv.tilfluktsrom.MainActivity;
import no.naiv.tilfluktsrom.data.Shelter;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import kotlin.jvm.internal.Intrinsics;

public final class ShelterMarkerClickListener implements Marker.OnMarkerClickListener {
    public final MainActivity activity;
    public final Shelter shelter;

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Shelter shelter = this.shelter;
        Intrinsics.checkNotNullParameter(shelter, "$shelter");
        // The selection goes through selectShelter with the bound shelter, so the marker's own
        // title and position play no part.
        mainActivity.selectShelter(shelter);
        // Returning true reports the tap as consumed.
        return true;
    }

    public ShelterMarkerClickListener(MainActivity mainActivity, Shelter shelter) {
        super();
        this.activity = mainActivity;
        this.shelter = shelter;
    }
}
