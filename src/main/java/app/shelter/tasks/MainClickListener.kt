/*
 * Handles every button on the main screen through one listener, where the constructor's action
 * number picks the behaviour and any value other than 0 to 8 takes the else branch. Each branch
 * reads or writes the activity's shared state, such as showingList, the selection fields,
 * currentLocation and fetchJob, and then updates views or starts an outside activity. The refresh
 * branch stores its coroutine in fetchJob, so a second tap while that job runs does nothing. Share
 * and navigate both work from selectedShelter and format its coordinates the same way.
 */
package app.shelter.tasks

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.InfoDialogFragment
import util.UrlUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.naiv.tilfluktsrom.MainActivity
import no.naiv.tilfluktsrom.R
import shelter.map.FetchSheltersTask

/**
 * One class for all 10 click-listener categories.
 * action: 0=retry,1=toggleMap,2=clearDetails,3=civilInfo,4=refresh,
 *         5=share,6=navigate,7=myLocation,8=appSettings,9=locationSettings
 */
class MainClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
      when (action) {
        0 -> { // retry
            activity.resetLoading()
            // This runs after resetLoading, so whatever visibility that call sets, the indicator
            // ends up shown.
            activity.binding.loadingIndicator.visibility = View.VISIBLE
        }

        1 -> { // toggle map/list
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The flag is flipped first and the views follow its new value. The icon shows the
            // mode the next tap switches to, so ic_map appears while the list is visible.
            activity.showingList = !activity.showingList
            if (activity.showingList) {
                activity.binding.listContainer.visibility = View.VISIBLE
                activity.binding.mapContainer.visibility = View.GONE
                activity.binding.toggleIcon.setImageResource(R.drawable.ic_map)
            } else {
                activity.binding.listContainer.visibility = View.GONE
                activity.binding.mapContainer.visibility = View.VISIBLE
                activity.binding.toggleIcon.setImageResource(R.drawable.ic_list)
            }
        }

        2 -> { // clear details
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            activity.hasSelection = false
            activity.binding.detailsPanel.visibility = View.GONE
            // The selection is cleared too, and as the user's choice, so the next fix does not
            // select the nearest shelter again.
            activity.selectedShelter = null
            activity.shelterSelected = true
            // This is called after all three selection fields change, so the views are rebuilt
            // from the cleared state.
            activity.updateSelectionViews()
        }

        3 -> { // civil defense info
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            InfoDialogFragment().show(
                activity.supportFragmentManager, "CivilDefenseInfoDialog"
            )
        }

        4 -> { // refresh shelters
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Refresh needs location permission. Without it the tap only gives haptic feedback and
            // a toast.
            if (!activity.hasLocationPermission()) {
                Toast.makeText(
                    activity, R.string.grant_location_permission,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (activity.fetchJob?.isActive != true) {
                // A fetch starts only when fetchJob is null or no longer active. A tap while a
                // fetch is running is ignored, so two fetches never overlap.
                activity.binding.statusText.text = activity.getString(
                    R.string.refreshing_shelter_data,
                )
                activity.setStatus(activity.getString(R.string.status_loading))

                activity.fetchJob =
                    activity.lifecycleScope.launch {
                        try {
                            val hasNewData = withContext(
                                Dispatchers.IO,
                                FetchSheltersTask(activity.repository)
                            )
                            if (hasNewData) {
                                // The markers are redrawn only when the fetch reports new data,
                                // and a failed fetch leaves the current markers in place.
                                MainActivity.refreshMarkers(activity)
                                Toast.makeText(
                                    activity, R.string.shelter_data_updated,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            } else {
                                Toast.makeText(
                                    activity, R.string.shelter_data_update_failed,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        } finally {
                            // Because this is in finally, loading state is reset after success,
                            // after failure and after cancellation of the job.
                            activity.resetLoading()
                        }
                    }
            }
        }

        5 -> { // share
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The selection is read once into a local, so both checks and the share text use the
            // same shelter even if the field changes.
            val sel = activity.selectedShelter

            if (sel == null) {
                Toast.makeText(
                    activity,
                    R.string.no_shelter_selected,
                    Toast.LENGTH_SHORT,
                ).show()
        } else {
            val shelter = sel.shelter
            // The link is built from the shelter's romnr and a fixed base URL and goes into the
            // shared text next to the coordinates.
            val shelterUrl = UrlUtils.buildUrl(shelter.romnr, "https://shelters.example/shelter/")
            val locale = Locale.US
            // Locale.US keeps a dot as the decimal separator whatever the device locale. Six
            // decimals turns a latitude of 59.9139 into "59.913900".
            val lat = String.format(locale, "%.6f", shelter.latitude)
            val lon = String.format(locale, "%.6f", shelter.longitude)

            val shareText = activity.getString(
                R.string.x_y_name_capacity_spaces_x_y_url,
                shelter.adresse,
                shelter.plasser, lat, lon, shelterUrl,
            )
            // A plain-text SEND intent sent through a chooser lets the user pick any app that
            // accepts text, and the subject line is added for apps such as email.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"

                putExtra(
                    Intent.EXTRA_SUBJECT, activity.getString(
                        R.string.shelter_location_subject
                    )
                )

                putExtra(Intent.EXTRA_TEXT, shareText)
            }

            activity.startActivity(
                Intent.createChooser(
                    shareIntent, activity.getString(
                        R.string.share_shelter_location
                    )
                )
            )
        }
        }

        6 -> { // navigate
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            val sel = activity.selectedShelter

            if (sel == null) {
                Toast.makeText(
                    activity,
                    R.string.no_shelter_selected,
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                val locale = Locale.US
                val lat =
                    String.format(locale, "%.6f", sel.shelter.latitude)
                val lon =
                    String.format(locale, "%.6f", sel.shelter.longitude)

                // The label is percent-encoded before it goes into the URI, so spaces, the dash
                // and other characters in the address cannot break the query part.
                val label = activity.getString(R.string.shelter) + " – " + sel.shelter.adresse
                val encoded =
                    Uri.encode(label)

                // The geo URI puts the point in both the path and the q parameter, so apps that
                // read only one of them still get the coordinates, and the label goes in
                // parentheses after q.
                val navIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "geo:$lat,$lon" +
                                    "?q=$lat,$lon($encoded)"
                        ),
                    )

                try {
                    activity.startActivity(navIntent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle the geo URI: copy the coordinates instead
                    val coords = "$lat, $lon"

                    // The fallback copies "lat, lon" with the same six-decimal format, so the user
                    // can paste it into any map app, and the long toast shows the same text.
                    val clipboard =
                        activity.getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager

                    clipboard.setPrimaryClip(
                        ClipData
                            .newPlainText(activity.getString(R.string.shelter), coords),
                    )

                    Toast.makeText(
                        activity,
                        activity.getString(
                            R.string.no_navigation_app_coords,
                            coords,
                        ),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

        7 -> { // my location
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            val loc = activity.currentLocation
            // A missing location is checked before permission, so with no fix the user sees
            // "location not available" even if permission is also missing.
            if (loc == null) {
                Toast.makeText(
                    activity, R.string.location_not_available,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!activity.hasLocationPermission()) {
                Toast.makeText(
                    activity, R.string.grant_location_permission,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                activity.centerMapOn(loc.latitude, loc.longitude)
            }
        }

        8 -> // app details settings
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Uri.fromParts builds "package:<name>", which the settings screen needs in
                    // order to open this app's own details page.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            )

        else -> // 9: location source settings
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
  }
}
