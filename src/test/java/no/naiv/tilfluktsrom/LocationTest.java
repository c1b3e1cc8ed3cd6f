/*
 * Feeds location fixes to a loaded activity and checks the list order, the selected shelter, the
 * status text and how listeners are registered. Two listener paths are covered: with
 * I0.b_2.available false a LocationListenerImpl is registered, and by default another single
 * listener is. Both must be removed once the activity stops.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import app.location.LocationListenerImpl;
import app.ui.ShelterListItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends AppTest {
    private static ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    private String firstRow() {
        // The address of the first row, the nearest one after a sort.
        return ((ShelterListItem) adapter().differ.f.get(0)).shelterWithDistance.shelter.adresse;
    }

    @Test
    public void twoFixesInTurnResortTheListAndMoveTheNearest() {
        launchLoaded();
        fix(59.9132, 10.7518);
        waitFor("first sort", () -> adapter().differ.f.size() == 8 && firstRow().equals("Storgata 1"));
        assertEquals("Storgata 1", activity.selectedShelter.shelter.adresse);
        // This fix is beside Frognerveien 9, so the nearest shelter changes.
        fix(59.9175, 10.7184);
        // The sort runs after the fix is delivered, so this waits rather than checks at once.
        waitFor("second sort", () -> firstRow().equals("Frognerveien 9"));
        assertEquals("Frognerveien 9", activity.selectedShelter.shelter.adresse);
        assertEquals("Nearest shelter: Frognerveien 9", text(activity.binding.statusText));
        assertEquals(59.9175, activity.currentLocation.getLatitude(), 1e-9);
    }

    @Test
    public void aFixWithNoSheltersStored() {
        launchWithServerDown();
        fix(59.9132, 10.7518);
        // Nothing is stored, so the fix sorts an empty list.
        waitFor("status", () -> text(activity.binding.countText).equals("0 shelters loaded"));
        assertEquals(activity.getString(R.string.no_cached_data), text(activity.binding.statusText));
        assertEquals(null, activity.selectedShelter);
    }

    @Test
    public void myLocationWithoutAFixToasts() {
        launchLoaded();
        // launchLoaded gives no fix, so there is no location to centre on.
        activity.binding.recenterButton.performClick();
        assertEquals(activity.getString(R.string.location_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheFlowUnregistersTheLocationManagerListener() {
        I0.b_2.available = false;
        launchLoaded();
        // The first registered listener is the LocationListenerImpl.
        assertTrue(locationManager().getLocationUpdateListeners().get(0) instanceof LocationListenerImpl);
        fix(59.9132, 10.7518);
        assertNotNull(activity.currentLocation);
        // Stopping ends the location flow; idle runs the removal it posts.
        controller.pause().stop();
        idle();
        assertTrue(locationManager().getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theFusedPathDeliversThroughTheHolderAndUnregisters() {
        launchLoaded();
        assertEquals(1, locationManager().getLocationUpdateListeners().size());
        // Exactly one listener, and not a LocationListenerImpl, on the default path.
        assertTrue(!(locationManager().getLocationUpdateListeners().get(0) instanceof LocationListenerImpl));
        fix(59.9175, 10.7184);
        // The fix still reaches currentLocation through that other listener.
        assertEquals(59.9175, activity.currentLocation.getLatitude(), 1e-9);
        controller.pause().stop();
        idle();
        assertTrue(locationManager().getLocationUpdateListeners().isEmpty());
    }
}
