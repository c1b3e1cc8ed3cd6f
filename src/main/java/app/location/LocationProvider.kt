/*
 * Turns location callbacks into a cold Flow: each collector registers its own listener, receives
 * fixes on the main looper and drops the listener when it stops collecting.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's location fixes as a Flow: through the fused location service where it is there
 * (LocationEmitterHolder), else through the framework's LocationManager (LocationListenerImpl). Closing the flow
 * unregisters the listener (LocationCallbackTask kind 0 or 1).
 */
class LocationProvider(private val context: Context) {
    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    fun observe(): Flow<Location> = callbackFlow<Any?> {
        val producer = P1.o_2(this)
        if (I0.b_2.available) {
            val client = I0.b_2(context)
            val holder = LocationEmitterHolder(producer)
            client.requestLocationUpdates(holder, UPDATE_INTERVAL_MS, Looper.getMainLooper())
            // awaitClose suspends until the collector cancels or the channel closes, then runs the
            // removal, so the listener lasts as long as the collection.
            awaitClose { LocationCallbackTask(client, 0, holder).invoke() }
        } else {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val listener = LocationListenerImpl(producer)
            // Minimum distance 0f: fixes keep coming at the interval even when the device has not
            // moved.
            manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0f, listener, Looper.getMainLooper()
            )
            awaitClose { LocationCallbackTask(manager, 1, listener).invoke() }
        }
    } as Flow<Location>

    companion object {
        // Requested interval for both sources, 5000 ms, that is 5 s.
        const val UPDATE_INTERVAL_MS = 5000L
    }
}
