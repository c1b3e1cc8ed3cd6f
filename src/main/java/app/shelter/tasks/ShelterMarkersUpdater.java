/*
 * Applies a newly loaded shelter list to MainActivity: f builds a fresh instance through i that
 * holds the list, then runs k on it. k stores the list and updates the count, then rebuilds every
 * map marker from scratch. It keeps the highlighted marker in step with the current selection and
 * consumes any pending shelter id. Last, it refreshes the location-dependent status. Markers live
 * both in the map's overlay list and in shelterMarkers keyed by romnr, and k clears and refills
 * the two together.
 */
package app.shelter.tasks;

import E1.p_2;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import no.naiv.tilfluktsrom.MainActivity;
import no.naiv.tilfluktsrom.data.Shelter;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import androidx.core.content.ContextCompat;
import binding.MainBinding;
import app.location.ShelterWithDistance;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import no.naiv.tilfluktsrom.R;

public final class ShelterMarkersUpdater extends y1.h implements p_2 {
    /**
     * Set only by i; holds the List of Shelter objects that k casts back and uses.
     */
    public Object shelterList;
    public final MainActivity activity;

    @Override
    public final Object f(Object object, Object continuation) {
        ShelterMarkersUpdater updater = (ShelterMarkersUpdater)this.i((List)object, (w1.d_2)continuation);
        Unit unit = Unit.INSTANCE;
        updater.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object object) {
        E0.a_2.q0(object);
        List list = (List)this.shelterList;
        MainActivity mainActivity = this.activity;
        mainActivity.shelters = list;
        MainBinding binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String countText = mainActivity.getString(R.string.shelter_count, list.size());
        binding.shelterCountText.setText(countText);
        MainActivity.onSheltersLoaded(mainActivity);
        LinkedHashMap linkedHashMap = mainActivity.shelterMarkers;
        // Old markers are removed from the overlays first, found through shelterMarkers, before
        // that map is cleared; clearing first would leave them drawn with no reference left to
        // remove them by.
        Iterator iterator = linkedHashMap.values().iterator();
        while (iterator.hasNext()) {
            Marker marker = (Marker)iterator.next();
            MainBinding markerBinding = mainActivity.binding;
            if (markerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            markerBinding.mapView.getOverlays().remove(marker);
        }
        linkedHashMap.clear();
        // Reset here and set again in the loop only if the selected shelter is still in the new
        // list.
        mainActivity.selectedMarkerId = null;
        Drawable drawable = ContextCompat.getDrawable(mainActivity, R.drawable.ic_shelter_marker);
        Drawable drawable2 = ContextCompat.getDrawable(mainActivity, R.drawable.ic_shelter_marker_selected);
        // The selection is matched by romnr rather than by object identity, so it survives a
        // reload that brings new Shelter objects; null means nothing is selected and every marker
        // gets the plain icon.
        Integer selectedId = null;
        ShelterWithDistance shelterWithDistance = mainActivity.selectedShelter;
        Shelter selected;
        if (shelterWithDistance != null && (selected = shelterWithDistance.shelter) != null) {
            selectedId = selected.romnr;
        }
        Iterator iterator2 = mainActivity.shelters.iterator();
        while (iterator2.hasNext()) {
            Shelter shelter = (Shelter)iterator2.next();
            boolean isSelected = selectedId != null && shelter.romnr == selectedId.intValue();
            MainBinding markerBinding = mainActivity.binding;
            if (markerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Marker marker = new Marker(markerBinding.mapView);
            marker.setPosition(new GeoPoint(shelter.latitude, shelter.longitude));
            // Anchor (0.5, 1.0) places the icon's horizontal centre and bottom edge on the
            // shelter's coordinates.
            marker.setAnchor(0.5f, 1.0f);
            marker.setTitle(shelter.adresse);
            String capacityText = mainActivity.getString(R.string.capacity_places, shelter.plasser);
            int shelterId = shelter.romnr;
            String idText = mainActivity.getString(R.string.shelter_info, shelterId);
            // The snippet joins the formatted capacity (plasser) and the formatted id text (romnr)
            // with " - ".
            marker.setSnippet(capacityText + " - " + idText);
            marker.setIcon(isSelected ? drawable2 : drawable);
            marker.setOnMarkerClickListener(new ShelterMarkerClickListener(mainActivity, shelter));
            if (isSelected) {
                mainActivity.selectedMarkerId = shelterId;
            }
            // Keyed by romnr, the same id that the selection match and the pending-id lookup use.
            linkedHashMap.put(shelterId, marker);
            MainBinding overlayBinding = mainActivity.binding;
            if (overlayBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            overlayBinding.mapView.getOverlays().add(marker);
        }
        MainBinding mapBinding = mainActivity.binding;
        if (mapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Invalidated once after all markers are added, so the map redraws with the full new set.
        mapBinding.mapView.invalidate();
        Number pendingId = mainActivity.pendingShelterId;
        if (pendingId != null) {
            int wantedId = pendingId.intValue();
            // Cleared before searching, so a pending id is tried against exactly one list; if it
            // is absent, a toast is shown and it is not retried on a later load.
            mainActivity.pendingShelterId = null;
            Shelter match = null;
            // Linear search of the new list; the first shelter whose romnr equals the wanted id is
            // selected.
            Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                Shelter it = (Shelter)iterator3.next();
                if (it.romnr != wantedId) continue;
                match = it;
                break;
            }
            if (match != null) {
                mainActivity.selectShelter(match);
            } else {
                Toast.makeText(mainActivity, R.string.pending_shelter_not_found, Toast.LENGTH_SHORT).show();
            }
        }
        // With a fix, distances and status are recomputed against the new list; without one, the
        // status reads no location and the detail line shows the shelter count.
        Location location = mainActivity.currentLocation;
        if (location != null) {
            MainActivity.updateForLocation(mainActivity, location);
        } else {
            MainBinding statusBinding = mainActivity.binding;
            if (statusBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            statusBinding.statusText.setText(mainActivity.getString(R.string.status_no_location));
            MainBinding detailBinding = mainActivity.binding;
            if (detailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            detailBinding.statusDetailText.setText(mainActivity.getString(R.string.shelter_count, mainActivity.shelters.size()));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final w1.d_2 i(Object object, w1.d_2 continuation) {
        ShelterMarkersUpdater shelterMarkersUpdater = new ShelterMarkersUpdater(this.activity, continuation);
        shelterMarkersUpdater.shelterList = object;
        return shelterMarkersUpdater;
    }

    public ShelterMarkersUpdater(MainActivity mainActivity, w1.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
}
