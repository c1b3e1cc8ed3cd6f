/*
 * Preloads map tiles around the given coordinates on the main thread, streaming progress messages
 * into the count label. Afterwards it hides the cache progress indicator, shows the shelter count,
 * and reveals the offline warning if the preload reports no tiles.
 */
package app.shelter.tasks

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.naiv.tilfluktsrom.MainActivity
import no.naiv.tilfluktsrom.R
import shelter.map.MapPreloadTask

class MapCacheRefresher(
  private val activity: MainActivity,
  private val latitude: Double,
  private val longitude: Double
) {
  private val mapManager = activity.mapCacheManager
  private val binding = activity.binding
  private val mapView = binding.mapView
  
  suspend operator fun invoke() {
    // The preload is given the map view, which Android only lets the main thread touch; its result
    // says whether tiles are available.
    val hasTiles = withContext(Dispatchers.Main) {
      MapPreloadTask(mapView, latitude, longitude, ::updateProgress, mapManager)()
    }
    activity.hideCacheProgress()
    // This replaces whatever progress message updateProgress last wrote to the same label.
    activity.binding.countText.text =
      activity.getString(R.string.status_shelters_loaded, activity.shelters.size)
    if (!hasTiles) {
      // Caching did not succeed, so let the user know the map may not work offline
      activity.binding.cacheWarning.visibility = View.VISIBLE
    }
  }
  
  private fun updateProgress(message: String) {
    binding.countText.text = message
  }
}
