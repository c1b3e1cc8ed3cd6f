/*
 * Deferred action, run through invoke(), that works on a location listener. Kind 0 hands a
 * LocationEmitterHolder, keyed by that class's simple name, to the client's b with code 2418, then
 * chains a fresh g_2 to the returned task. Any other kind removes a LocationListenerImpl from a
 * LocationManager. Both paths return Unit.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import N0.g_2;

import android.location.LocationManager;
import android.text.TextUtils;

import y0.v_2;
import kotlin.Unit;

/**
 * One task type covers two paths, chosen by kind. target and argument must match the casts of that
 * branch, or invoke() throws ClassCastException.
 */
public final class LocationCallbackTask extends Lambda<Object> implements Function0<Object> {
    /**
     * Chooses the branch in invoke(): 0 selects the client path, and every other value selects the
     * LocationManager path.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public LocationCallbackTask(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                w0.f_2 client = (I0.b_2)this.target;

                client.getClass();

                // The type name paired with the listener is the holder class's simple name, so it
                // is the same for every call.
                String listenerType = LocationEmitterHolder.class.getSimpleName();
                LocationEmitterHolder listener = (LocationEmitterHolder)this.argument;
                v_2.e(listener, "Listener must not be null");
                if (TextUtils.isEmpty(listenerType)) {
                    throw new IllegalArgumentException("Listener type must not be empty");
                } else {
                    g_2 task = client.b(new x0.g_2(listener, listenerType), 2418);
                    task.getClass();
                    g_2 resultTask = new g_2();
                    task.b.e(new N0.f_2(resultTask));
                    task.f();
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 lands here; removeUpdates detaches the listener, so it
            // receives no further onLocationChanged calls from this manager.
            default:
                LocationManager manager = (LocationManager)this.target;
                LocationListenerImpl locationListener = (LocationListenerImpl)this.argument;

                manager.removeUpdates(locationListener);

                return Unit.INSTANCE;
        }
    }
}
