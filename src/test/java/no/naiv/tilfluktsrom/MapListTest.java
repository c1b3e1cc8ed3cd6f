/*
 * Robolectric tests that drive MainActivity's map and list through its view binding and then check
 * the state it exposes: shelterMarkers, selectedShelter, shelterSelected and showingList. Each
 * test starts the activity, through launchLoaded() or a built intent. It then passes coordinates
 * to fix(), clicks views, and uses layout(), idle() and waitFor() so that posted work and
 * RecyclerView layout finish before it asserts. The helpers iconOf and shelter turn shelter
 * numbers (romnr) into marker icon resource ids and stored Shelter objects, so assertions can name
 * shelters by number.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.ShelterListItem;

import no.naiv.tilfluktsrom.data.Shelter;

import org.junit.Test;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MapListTest extends AppTest {
    /**
     * Robolectric's shadow of the marker's icon Drawable records the resource it was created from,
     * so the result compares directly with R.drawable ids.
     */
    private int iconOf(int id) {
        return shadowOf(activity.shelterMarkers.get(id).getIcon()).getCreatedFromResId();
    }

    private Shelter shelter(int id) {
        // A linear scan of the loaded shelters. An unknown number throws an AssertionError that
        // carries the number, so the test fails here and never hands null to selectShelter.
        for (Shelter shelter : activity.shelters) if (shelter.romnr == id) return shelter;
        throw new AssertionError(id);
    }

    @Test
    public void markersMatchTheStoredSheltersAndTheSelectedIconFollowsSelection() {
        launchLoaded();
        // Every stored shelter must have a marker at its latitude, to 1e-9 degrees, and that
        // marker must also be among the map's overlays.
        for (Shelter shelter : activity.shelters) {
            Marker marker = activity.shelterMarkers.get(shelter.romnr);
            assertEquals(shelter.latitude, marker.getPosition().getLatitude(), 1e-9);
            assertTrue(activity.binding.mapView.getOverlays().contains(marker));
        }
        activity.selectShelter(shelter(1004));
        assertEquals(R.drawable.ic_shelter_marker_selected, iconOf(1004));
        // Selecting 1002 after 1004 must put 1004's marker back to the plain icon, so only the
        // current selection carries the selected icon. The details name then follows the new
        // selection.
        activity.selectShelter(shelter(1002));
        assertEquals(R.drawable.ic_shelter_marker, iconOf(1004));
        assertEquals(R.drawable.ic_shelter_marker_selected, iconOf(1002));
        assertEquals("Karl Johans gate 22", text(activity.binding.detailName));
    }

    @Test
    public void aRowTapSelectsAndRebindsTheOldAndNewRows() {
        launchLoaded();
        fix(59.9132, 10.7518);
        activity.binding.toggleIcon.performClick();
        // Rows arrive only after the list differ's background diff posts its result to the main
        // looper. This therefore polls, laying out the RecyclerView each time, until more than one
        // row exists.
        waitFor("rows", () -> {
            layout();
            return activity.binding.shelterList.getChildCount() > 1;
        });
        View first = activity.binding.shelterList.getChildAt(0);
        // With a fix in place, the first row is expected to start out selected.
        assertTrue(first.isSelected());
        activity.binding.shelterList.getChildAt(1).performClick();
        idle();
        layout();
        // differ.f is the adapter's current list, so index 1 is the item behind the tapped row.
        ShelterListItem second = (ShelterListItem) adapter().differ.f.get(1);
        assertEquals(second.shelterWithDistance.shelter, activity.selectedShelter.shelter);
        assertTrue(activity.shelterSelected);
        // Both the old and the new row must be rebound, so the row that was selected before loses
        // its selected state.
        assertFalse(activity.binding.shelterList.getChildAt(0).isSelected());
        assertTrue(activity.binding.shelterList.getChildAt(1).isSelected());
        // After a second fix at the same point, the inside label must show only on the now
        // selected row 1.
        fix(59.9132, 10.7518);
        layout();
        assertEquals(View.VISIBLE, activity.binding.shelterList.getChildAt(1).findViewById(R.id.insideLabel).getVisibility());
        assertEquals(View.GONE, activity.binding.shelterList.getChildAt(0).findViewById(R.id.insideLabel).getVisibility());
    }

    @Test
    public void toggleSwitchesBetweenMapAndList() {
        launchLoaded();
        // Each click flips showingList and swaps which container is visible; the second click
        // brings the map back.
        activity.binding.toggleIcon.performClick();
        assertTrue(activity.showingList);
        assertEquals(View.VISIBLE, activity.binding.listContainer.getVisibility());
        assertEquals(View.GONE, activity.binding.mapContainer.getVisibility());
        activity.binding.toggleIcon.performClick();
        assertEquals(View.GONE, activity.binding.listContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.mapContainer.getVisibility());
    }

    @Test
    public void clearHidesTheDetailsPanelAndAMapTouchShowsRecenter() {
        launchLoaded();
        fix(59.9132, 10.7518);
        assertEquals(View.VISIBLE, activity.binding.detailsPanel.getVisibility());
        // The fix selected a shelter. Its number is kept so the test can check later that its
        // marker loses the selected icon.
        int nearest = activity.selectedShelter.shelter.romnr;
        activity.binding.clearButton.performClick();
        assertEquals(View.GONE, activity.binding.detailsPanel.getVisibility());
        // A fresh fix close by must not bring back the cleared selection or the details panel.
        fix(59.9133, 10.7519);
        assertEquals(View.GONE, activity.binding.detailsPanel.getVisibility());
        assertEquals(null, activity.selectedShelter);
        assertEquals(R.drawable.ic_shelter_marker, iconOf(nearest));
        // Action 0 is ACTION_DOWN, at (10, 10). A touch on the map is what makes the recenter
        // button appear.
        activity.binding.mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
        assertEquals(View.VISIBLE, activity.binding.recenterButton.getVisibility());
    }

    @Test
    public void aRecreatedActivityKeepsZoomAndCentre() {
        launchLoaded();
        // The zoom and centre differ from the fix used below, so a restored value cannot be
        // mistaken for one set by that fix.
        activity.binding.mapView.getController().setZoom(12.0);
        activity.binding.mapView.getController().setCenter(new org.osmdroid.util.GeoPoint(60.39, 5.32));
        controller.recreate();
        activity = controller.get();
        // Even with a fix after recreation, the map must keep the saved zoom and centre, within
        // 1e-6 for zoom and 1e-3 degrees for the centre.
        fix(59.9132, 10.7518);
        assertEquals(12.0, activity.binding.mapView.getZoomLevelDouble(), 1e-6);
        assertEquals(60.39, activity.binding.mapView.getMapCenter().getLatitude(), 1e-3);
        assertEquals(5.32, activity.binding.mapView.getMapCenter().getLongitude(), 1e-3);
    }

    @Test
    public void aShelterLinkSelectsThatShelterOrToasts() {
        // This activity is built from a link rather than through launchLoaded(), so location
        // permission is granted first.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(util.UrlUtils.buildUrl(1005, "https://shelters.example/shelter/")));
        controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        activity = controller.get();
        // Selecting the linked shelter happens after setup() returns, so the test polls until
        // shelter 1005 is selected.
        waitFor("linked shelter", () -> activity.selectedShelter != null && activity.selectedShelter.shelter.romnr == 1005);
        // The first activity is torn down before a second one is built on the same intent object.
        controller.pause().stop().destroy();
        // A number with no stored shelter must end in the not-found toast rather than in a
        // selection.
        link.setData(Uri.parse("https://shelters.example/shelter/424242"));
        controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        activity = controller.get();
        waitFor("not found toast", () -> activity.getString(R.string.pending_shelter_not_found).equals(ShadowToast.getTextOfLatestToast()));
    }
}
