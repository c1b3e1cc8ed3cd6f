/*
 * i copies the captured map, zoom and center into a new instance bound to the given continuation.
 * f builds that copy and runs k on it with Unit, and k sets the zoom first and the center second.
 */
package shelter.map;

import E1.p_2;

import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import w1.d_2;
import kotlin.Unit;

/* Suspend block that applies a zoom level and a center to the map. */
public final class ZoomCenterCoroutine extends y1.h implements p_2 {
    public final MapView mapView;
    public final double zoom;
    public final IGeoPoint center;

    public ZoomCenterCoroutine(MapView mapView, double zoom, IGeoPoint center, d_2 continuation) {
        super(2, continuation);

        this.mapView = mapView;
        this.zoom = zoom;
        this.center = center;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ZoomCenterCoroutine coroutine = (ZoomCenterCoroutine) i((CoroutineScope) obj, (d_2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final d_2 i(Object obj, d_2 continuation) {
        return new ZoomCenterCoroutine(mapView, zoom, center, continuation);
    }

    @Override
    public final Object k(Object obj) {
        // q0 receives the resumed value before any map call. The center is passed as a new
        // GeoPoint built from the given point's latitude and longitude.
        E0.a_2.q0(obj);
        mapView.getController().setZoom(zoom);
        mapView.getController().setCenter(new GeoPoint(center.getLatitude(), center.getLongitude()));
        return Unit.INSTANCE;
    }
}
