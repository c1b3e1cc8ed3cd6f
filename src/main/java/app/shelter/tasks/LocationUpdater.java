/*
 * Handles each new location fix for MainActivity: f builds a fresh instance through i that carries
 * the fix in newLocation, then runs k on it. k stores the fix and refreshes the location-dependent
 * views. It pans the map to the fix unless a map state was restored. Then, while offerMapCache is
 * set, it decides whether to show the offline map cache prompt. The prompt is skipped when a
 * completed cache already covers the fix, and showing it clears offerMapCache so later fixes do
 * not offer it again.
 */
package app.shelter.tasks;

import E1.p_2;

import android.content.SharedPreferences;
import android.location.Location;

import no.naiv.tilfluktsrom.MainActivity;

import org.osmdroid.util.GeoPoint;

import binding.MainBinding;
import shelter.map.ShelterSchemaValidator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import no.naiv.tilfluktsrom.R;

public final class LocationUpdater extends y1.h implements p_2 {
    /**
     * Set only by i; holds the Location that k casts back and uses.
     */
    public Object newLocation;
    public final MainActivity activity;

    @Override
    public final Object f(Object object, Object continuation) {
        // The incoming object is taken as a Location, and each call works on a new instance rather
        // than on this one.
        LocationUpdater updater = (LocationUpdater)this.i((Location)object, (w1.d_2)continuation);
        Unit unit = Unit.INSTANCE;
        updater.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object object) {
        E0.a_2.q0(object);
        Location location = (Location)this.newLocation;
        MainActivity mainActivity = this.activity;
        mainActivity.currentLocation = location;
        MainActivity.updateForLocation(mainActivity, location);
        // An empty restoredMapState means no earlier map position was brought back, so the map is
        // animated to the fix; otherwise the restored view is left alone.
        if (mainActivity.restoredMapState.isEmpty()) {
            MainBinding mainBinding = mainActivity.binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainBinding.mapView.getController().animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
        }
        if (mainActivity.offerMapCache) {
            ShelterSchemaValidator mapCacheManager = mainActivity.mapCacheManager;
            if (mapCacheManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapCacheManager");
                throw null;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Cache state is read from the SharedPreferences held in the manager's source field;
            // the centre coordinates are stored as raw double bits inside long entries.
            SharedPreferences sharedPreferences = (SharedPreferences)mapCacheManager.source;
            if (sharedPreferences.getBoolean("cache_complete", false)) {
                double cachedLatitude = Double.longBitsToDouble(sharedPreferences.getLong("cached_center_lat", 0L));
                double cachedLongitude = Double.longBitsToDouble(sharedPreferences.getLong("cached_center_lon", 0L));
                double radius = (double)sharedPreferences.getFloat("cache_radius_km", 0.0f);
                // A zero radius, which is also what an absent key yields, skips the coverage check
                // and falls through to the prompt logic.
                if (radius != 0.0) {
                    // Stay quiet while still well inside the cached area.
                    double margin = radius - 0.3 * radius;
                    // Degree differences are turned into km (111.32 km a degree of latitude, times
                    // cos(latitude) for longitude) and compared to 0.7 × radius. For example, radius
                    // 10 gives margin 7 km, and a fix within 7 km of the cached centre on both axes
                    // returns without a prompt.
                    if (Math.abs(latitude - cachedLatitude) * 111.32 < margin && Math.abs(longitude - cachedLongitude) * 111.32 * Math.cos(Math.toRadians(cachedLatitude)) < margin) {
                        // Returning here leaves offerMapCache set, so every later fix repeats the
                        // check and can prompt once it moves outside the covered area.
                        return Unit.INSTANCE;
                    }
                }
            }
            // Without a network the prompt is not shown and offerMapCache stays true, so a later
            // fix can offer it again.
            if (mainActivity.isNetworkAvailable()) {
                // Cleared before the prompt is built, so fixes arriving afterwards skip this whole
                // block.
                mainActivity.offerMapCache = false;
                // The coordinates of this fix are captured now, so confirming caches around the
                // position the prompt was shown for, even if newer fixes arrive first.
                double promptLatitude = location.getLatitude();
                double promptLongitude = location.getLongitude();
                String message = mainActivity.getString(R.string.offer_map_cache);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                mainActivity.showStatusMessage(message);
                MainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress indicator is hidden (GONE) and the confirm and skip actions are
                // made visible (VISIBLE).
                mainBinding2.statusProgress.setVisibility(8);
                MainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding3.cacheActions.setVisibility(0);
                MainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding4.cacheConfirmButton.setOnClickListener(new NavigateClickListener(mainActivity, promptLatitude, promptLongitude));
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The skip button dismisses the offer.
                mainBinding5.cacheSkipButton.setOnClickListener(view -> mainActivity.resetLoading());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final w1.d_2 i(Object object, w1.d_2 continuation) {
        // The continuation goes to the new instance, and the object is stored untyped in
        // newLocation for k to cast.
        LocationUpdater locationUpdater = new LocationUpdater(this.activity, continuation);
        locationUpdater.newLocation = object;
        return locationUpdater;
    }

    public LocationUpdater(MainActivity mainActivity, w1.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
}
