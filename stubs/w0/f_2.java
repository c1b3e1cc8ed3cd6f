// Stand-in for the location service's API client base (shrunk name w0.f_2): keeps each registered listener under
// its key (x0.g_2); b(key, methodKey) unregisters it from the LocationManager and answers a task (N0.g_2) whose
// result tells whether one was registered.
package w0;

import android.location.LocationListener;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public abstract class f_2 {
    protected final LocationManager locationManager;
    protected final Map<x0.g_2, LocationListener> registered = new HashMap<>();

    protected f_2(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public final N0.g_2 b(x0.g_2 key, int methodKey) {
        LocationListener listener;
        synchronized (registered) {
            listener = registered.remove(key);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        // The task is already complete on return; the real client completes it later, on its own
        // thread.
        N0.g_2 task = new N0.g_2();
        task.a(listener != null);
        return task;
    }
}
