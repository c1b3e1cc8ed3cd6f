package app.shelter.tasks;

import no.naiv.tilfluktsrom.MainActivity;
import no.naiv.tilfluktsrom.data.Shelter;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Ties one shelter to its marker, so tapping the marker selects that shelter.
 */
public final class ShelterMarkerClickListener implements Marker.OnMarkerClickListener {
    public final MainActivity activity;
    public final Shelter shelter;

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        MainActivity mainActivity = this.activity;
        F1.h.e(mainActivity, "this$0");
        Shelter shelter = this.shelter;
        F1.h.e(shelter, "$shelter");
        mainActivity.selectShelter(shelter);
        // Returning true marks the tap as handled.
        return true;
    }

    public ShelterMarkerClickListener(MainActivity mainActivity, Shelter shelter) {
        super();
        this.activity = mainActivity;
        this.shelter = shelter;
    }
}
