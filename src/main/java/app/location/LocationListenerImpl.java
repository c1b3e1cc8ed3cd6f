/*
 * Location listener that forwards every fix to the producer's f.j and logs a warning when the
 * result is an instance of i. The provider and status callbacks do nothing beyond null checks.
 * LocationCallbackTask's default branch unregisters it.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import P1.i;
import P1.o_2;
import P1.p_2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public final class LocationListenerImpl implements LocationListener {

    public final p_2 producer;

    public LocationListenerImpl(p_2 producer) {
        super();
        this.producer = producer;
    }

    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // The result is only inspected for failure; no retry is made, so a failed update is just
        // logged.
        Object result = ((o_2)this.producer).f.j(location);
        if (result instanceof i) {
            Log.w("LocationProvider", "Failed to emit location update (fallback)");
        }
    }

    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
