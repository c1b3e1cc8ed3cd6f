// Stand-in for the fused location client (shrunk name I0.b_2). No such service runs here: it hands on the fixes of
// the framework's LocationManager (GPS provider) to the producer of the LocationEmitterHolder registered with it.
package I0;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.location.LocationEmitterHolder;

public final class b_2 extends w0.f_2 {
    /** Whether the location service is there; where it is not, the app falls back to the LocationManager. */
    public static boolean available = true;

    public b_2(Context context) {
        super((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public void requestLocationUpdates(LocationEmitterHolder holder, long intervalMillis, Looper looper) {
        LocationListener forward = location -> ((P1.o_2) holder.producer).f.j(location);
        synchronized (registered) {
            registered.put(new x0.g_2(holder, LocationEmitterHolder.class.getSimpleName()), forward);
        }
        // Only GPS fixes are forwarded here; the fused provider also blends Wi-Fi and cell data.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0f, forward, looper);
    }
}
