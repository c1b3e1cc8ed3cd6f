/*
 * Loads shelter data at startup and keeps the map in step with it. If the repository has no cached
 * shelters, it runs a sync and then, if there is still nothing and location permission is granted,
 * a full fetch, both on the IO dispatcher. It then starts a child coroutine that feeds the
 * repository's shelter flow into a marker updater and loads the cached shelters into the activity.
 * When the stored last-update time is more than a week old, it starts a background fetch that
 * reports its result by toast.
 */
package app.shelter.tasks

import android.util.Log
import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.naiv.tilfluktsrom.MainActivity
import no.naiv.tilfluktsrom.R
import shelter.map.FetchSheltersTask
import shelter.map.SyncSheltersTask

suspend fun CoroutineScope.initShelterData(activity: MainActivity) {
    try {
        // The flag holds whether cached shelters exist. It is read again after the sync but not
        // after the fetch, and the failure toast further down depends on that.
        var isFirstLaunch = activity.repository.hasCachedShelters()
        if (!isFirstLaunch) {
            withContext(Dispatchers.IO, SyncSheltersTask(activity.repository))
            isFirstLaunch = activity.repository.hasCachedShelters()
        }

        // Still no data: fetch it before going on
        if (!isFirstLaunch) {
            // Without permission the function returns before any observer or refresh is started,
            // so the screen keeps only this status message.
            if (!activity.hasLocationPermission()) {
                activity.binding.statusText.text =
                    activity.getString(R.string.no_cached_data)
                return
            }
            activity.setStatus(activity.getString(R.string.status_loading))
            val loaded = withContext(
                Dispatchers.IO,
                FetchSheltersTask(activity.repository)
            )
            activity.resetLoading()
            // A failed first fetch also returns before the observer is launched, leaving the map
            // with no data source.
            if (!loaded) {
                activity.binding.statusText.text =
                    activity.getString(R.string.grant_location_permission)
                return
            }
        }

        // Start observing shelter data
        launch {
            try {
                // collectLatest cancels the updater still running for an older emission as soon as
                // a newer list arrives, so only the latest data reaches the markers.
                activity.repository.observeShelters()
                    .collectLatest(ShelterMarkersUpdater(activity, null))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("MainActivity", "Error observing shelter data", e)
                activity.binding.statusText.text =
                    activity.getString(R.string.grant_location_permission)
            }
        }

        MainActivity.loadCachedShelters(activity)

        // A missing key gives 0, so the difference equals the whole current epoch time and a
        // refresh is always due when no update time was ever saved.
        val lastUpdate =
            activity.repository.prefs.getLong("last_update_ms", 0L)
        // 7 days
        val needRefresh =
            System.currentTimeMillis() - lastUpdate > 604800000L

        if (needRefresh && activity.hasLocationPermission()) {
            launch {
                val hasNewData = withContext(
                    Dispatchers.IO,
                    FetchSheltersTask(activity.repository)
                )
                if (hasNewData) {
                    Toast.makeText(
                        activity,
                        R.string.shelter_data_updated,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!isFirstLaunch) {
                    // This is reached only while isFirstLaunch is still false, which means the
                    // cache was empty at start and the fetch above succeeded in this call. When a
                    // cache already existed, a failed refresh shows no toast.
                    Toast.makeText(
                        activity,
                        R.string.shelter_data_update_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    } catch (e: CancellationException) {
        throw e // Let the coroutine cancellation propagate
    } catch (e: Exception) {
        Log.e("MainActivity", "Failed to initialize shelter data", e)
        activity.resetLoading()
        activity.binding.statusText.text =
            activity.getString(R.string.grant_location_permission)
    }
}
