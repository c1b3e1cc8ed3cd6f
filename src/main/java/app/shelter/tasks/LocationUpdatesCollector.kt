/*
 * Runs for as long as the calling coroutine does: it collects fixes from the activity's
 * LocationProvider and hands each one to the single LocationUpdater created with the collector.
 * Cancellation passes through; any other failure stops collecting and leaves an error text.
 */
package app.shelter.tasks

import android.util.Log
import kotlinx.coroutines.flow.collectLatest
import no.naiv.tilfluktsrom.MainActivity
import no.naiv.tilfluktsrom.R
import java.util.concurrent.CancellationException

class LocationUpdatesCollector(private val activity: MainActivity) {
  private val updater = LocationUpdater(activity, null)
  
  suspend operator fun invoke() {
    try {
      // A newer location cancels handling of the previous one if it is still running.
      activity.locationProvider
        .observe()
        .collectLatest(updater)
    } catch (e: CancellationException) {
      // Cancellation must propagate instead of being reported as a failure
      throw e
    } catch (e: Exception) {
      // Any other failure ends updates for this run and shows the error in countText.
      Log.e("MainActivity", "Location updates failed", e)
      activity.binding.countText.text = activity.getString(R.string.error)
    }
  }
}
