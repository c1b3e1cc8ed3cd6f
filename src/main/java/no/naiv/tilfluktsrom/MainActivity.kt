/*
 * Drives the single screen: it inflates MainBinding, sets up the osmdroid map and the shelter
 * list, starts the shelter load and, once location may be read, the location updates. Each fix
 * goes to updateForLocation, which computes distances, picks the selection and feeds the list;
 * refreshSelection then matches marker icons and the highlighted row to selectedShelter. Helper
 * classes built with this activity read and write its public fields, so those fields are the state
 * they share.
 */
package no.naiv.tilfluktsrom

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.LocationProvider
import app.location.ShelterComparator
import app.location.ShelterWithDistance
import app.shelter.tasks.LifecycleStartWaiter
import app.shelter.tasks.LoadStateLambda
import app.shelter.tasks.MainClickListener
import app.shelter.tasks.MapCacheRefresher
import app.shelter.tasks.PermissionDialogListener
import app.shelter.tasks.ShelterMarkersUpdater
import app.shelter.tasks.TouchHandler
import app.shelter.tasks.initShelterData
import app.ui.ShelterListAdapter
import app.ui.ShelterListItem
import app.ui.ShelterRowUtils
import binding.MainBinding
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.naiv.tilfluktsrom.data.Shelter
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import repository.ShelterRepository
import shelter.map.ShelterSchemaValidator
import shelter.map.ZoomCenterCoroutine

/** The one screen: the shelters on a map and in a list, nearest first, with the selected one's details. */
class MainActivity : FragmentActivity() {
    lateinit var binding: MainBinding
    lateinit var repository: ShelterRepository
    lateinit var mapCacheManager: ShelterSchemaValidator
    val locationProvider by lazy { LocationProvider(this) }

    @JvmField var shelters: List<Shelter> = emptyList()
    /**
     * Markers by shelter romnr; refreshSelection swaps icons through it, so a shelter with no
     * entry gets no highlighted marker.
     */
    @JvmField val shelterMarkers = LinkedHashMap<Int, Marker>()
    /**
     * The romnr whose marker now has the selected icon; null when no marker carries it, even if a
     * shelter is selected.
     */
    @JvmField var selectedMarkerId: Int? = null
    @JvmField var pendingShelterId: Int? = null
    @JvmField var selectedShelter: ShelterWithDistance? = null
    /** The user chose the selected shelter, so the nearest is no longer chosen for them. */
    @JvmField var shelterSelected = false
    /** The details panel shows the selected shelter. */
    @JvmField var hasSelection = false
    @JvmField var mapTouched = false
    /** The list is shown instead of the map; MainClickListener 1 flips it. */
    @JvmField var showingList = false
    @JvmField var currentLocation: Location? = null
    @JvmField var offerMapCache = true
    @JvmField var restoredMapState = Bundle()
    /**
     * Registered as a field initializer, so it happens before the activity is started, as the
     * result API requires.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult() }
    var fetchJob: Job? = null
    private var initJob: Job? = null
    private var locationJob: Job? = null
    private lateinit var adapter: ShelterListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid reads its configuration when the MapView is made
        Configuration.getInstance().apply {
            // osmdroid sends this as the User-Agent of its tile requests.
            userAgentValue = packageName
            osmdroidBasePath = File(filesDir, "osmdroid")
            osmdroidTileCache = File(cacheDir, "osmdroid")
        }
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = ShelterRepository(this)
        // Download progress goes to a LoadStateLambda of kind 1, which FetchSheltersTask posts to
        // on the main thread.
        repository.progress = LoadStateLambda(this, 1)
        mapCacheManager = ShelterSchemaValidator(this)

        val tileUrl = ShelterRepository.settings(this).getString("tile_url", null)
            ?: getString(R.string.default_tile_url)
        // Zoom levels 0 to 19, 256-pixel tiles, file suffix .png, and one base URL.
        binding.mapView.setTileSource(XYTileSource("ShelterTiles", 0, 19, 256, ".png", arrayOf(tileUrl)))
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.controller.setZoom(DEFAULT_ZOOM)
        binding.mapView.controller.setCenter(GeoPoint(DEFAULT_LATITUDE, DEFAULT_LONGITUDE))
        binding.mapView.setOnTouchListener(TouchHandler(0, this))
        // After a configuration change the saved zoom and center replace the defaults just set;
        // they are applied in a coroutine on lifecycleScope, not straight away.
        savedInstanceState?.getBundle(MAP_STATE)?.let { state ->
            restoredMapState = state
            val center = GeoPoint(state.getDouble("latitude"), state.getDouble("longitude"))
            lifecycleScope.launch(block = ZoomCenterCoroutine(binding.mapView, state.getDouble("zoom"), center, null))
        }

        adapter = ShelterListAdapter(LoadStateLambda(this, 0))
        binding.shelterList.layoutManager = LinearLayoutManager(this)
        binding.shelterList.adapter = adapter

        // Each button's index in this list is the action number given to MainClickListener: retry
        // 0, toggle 1, clear 2, info 3, refresh 4, share 5, navigate 6, recenter 7, app settings
        // 8, location settings 9. Reordering the list changes what each button does.
        listOf(
            binding.retryButton, binding.toggleIcon, binding.clearButton, binding.infoButton, binding.refreshButton,
            binding.shareButton, binding.navigateButton, binding.recenterButton, binding.appSettingsButton,
            binding.locationSettingsButton,
        ).forEachIndexed { action, button -> button.setOnClickListener(MainClickListener(this, action)) }

        if (intent?.action == Intent.ACTION_VIEW) {
            // A last path segment of 123 gives 123; a non-numeric or missing segment gives null.
            pendingShelterId = intent.data?.lastPathSegment?.toIntOrNull()
        }
        // The load starts whatever the permission state; after a grant, onPermissionResult cancels
        // it and starts a new one.
        initJob = lifecycleScope.launch { initShelterData(this@MainActivity) }
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Zoom and center are stored under MAP_STATE for onCreate to restore.
        val center = binding.mapView.mapCenter
        outState.putBundle(MAP_STATE, Bundle().apply {
            putDouble("zoom", binding.mapView.zoomLevelDouble)
            putDouble("latitude", center.latitude)
            putDouble("longitude", center.longitude)
        })
    }

    /** A granted permission starts the location updates and the first load; a refusal is explained. */
    private fun onPermissionResult() {
        if (hasLocationPermission()) {
            startLocationUpdates()
            // The earlier load is cancelled and replaced, leaving one load in initJob.
            initJob?.cancel()
            initJob = lifecycleScope.launch { initShelterData(this@MainActivity) }
        } else {
            // The Allow and Cancel buttons are PermissionDialogListener kinds 0 and 1.
            AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(R.string.allow, PermissionDialogListener(this, 0))
                .setNegativeButton(android.R.string.cancel, PermissionDialogListener(this, 1))
                .show()
        }
    }

    private fun startLocationUpdates() {
        // A null, finished or cancelled job is replaced; an active one is kept, so a second grant
        // does not start a second stream of fixes.
        if (locationJob?.isActive != true) {
            locationJob = lifecycleScope.launch { LifecycleStartWaiter(this@MainActivity)() }
        }
    }

    /**
     * True when either fine or coarse location is granted; coarse alone is enough.
     */
    fun hasLocationPermission(): Boolean = LOCATION_PERMISSIONS.any {
        checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Shows the loading state, its text in the loading line; statusText stays as the caller set it. */
    fun setStatus(text: String) {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.loadingText.text = text
        binding.loadingText.visibility = View.VISIBLE
    }

    /** Ends the loading state, and hides a cache offer. */
    fun resetLoading() {
        binding.loadingIndicator.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.statusProgress.visibility = View.GONE
        binding.cacheActions.visibility = View.GONE
    }

    fun showStatusMessage(message: String) {
        binding.loadingText.text = message
        binding.loadingText.visibility = View.VISIBLE
        // Unlike setStatus, it shows statusProgress and leaves loadingIndicator as it is.
        binding.statusProgress.visibility = View.VISIBLE
    }

    fun hideCacheProgress() {
        binding.statusProgress.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
    }

    fun startMapCache(latitude: Double, longitude: Double) {
        // The cache offer and its warning are hidden before MapCacheRefresher starts, and
        // statusProgress is shown while it runs.
        binding.cacheActions.visibility = View.GONE
        binding.cacheWarning.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.statusProgress.visibility = View.VISIBLE
        lifecycleScope.launch { MapCacheRefresher(this@MainActivity, latitude, longitude)() }
    }

    fun centerMapOn(latitude: Double, longitude: Double) {
        binding.mapView.controller.animateTo(GeoPoint(latitude, longitude))
        // Once the camera is moved back, the map counts as untouched and the recenter button goes
        // away.
        mapTouched = false
        binding.recenterButton.visibility = View.GONE
    }

    /** Selects a shelter as a tapped row does (LoadStateLambda kind 0). */
    fun selectShelter(shelter: Shelter) {
        // NaN distance and bearing mark a selection without a fix; showShelterDetails then shows
        // the capacity alone.
        LoadStateLambda(this, 0).invoke(ShelterWithDistance(shelter, Double.NaN, Double.NaN))
    }

    fun updateSelectedDistance(location: Location) {
        // No selection stays null; otherwise distance and bearing are computed again for the new
        // fix.
        selectedShelter = selectedShelter?.let { withDistance(it.shelter, location) }
    }

    /** Shows the selection: its details, its marker's icon and its row. */
    fun updateSelectionViews() {
        // hasSelection must be set before showShelterDetails, which reads it for the panel's
        // visibility.
        hasSelection = selectedShelter != null
        refreshSelection()
        selectedShelter?.let { showShelterDetails(it) }
    }

    /** Gives the selected shelter's marker its own icon and highlights its row. */
    private fun refreshSelection() {
        val id = selectedShelter?.shelter?.romnr
        // Marker icons change only when the selected romnr differs from selectedMarkerId: the old
        // marker gets the normal icon back, and the new one gets the selected icon if it has a
        // marker.
        if (id != selectedMarkerId) {
            selectedMarkerId?.let { shelterMarkers[it] }?.icon = getDrawable(R.drawable.ic_shelter_marker)
            val marker = id?.let { shelterMarkers[it] }
            marker?.icon = getDrawable(R.drawable.ic_shelter_marker_selected)
            // A shelter without a marker leaves selectedMarkerId null, so the next call tries
            // again once its marker exists.
            selectedMarkerId = if (marker != null) id else null
            binding.mapView.invalidate()
        }
        // position is the index of the first row with the selected romnr, or -1 when nothing is
        // selected or no row has it.
        val position = adapter.differ.f.indexOfFirst { (it as ShelterListItem).shelterWithDistance.shelter.romnr == id }
        if (position != adapter.selectedPosition) {
            val old = adapter.selectedPosition
            adapter.selectedPosition = position
            // The old position is checked against itemCount because the list may have shrunk since
            // that row was highlighted.
            if (old >= 0 && old < adapter.itemCount) adapter.notifyItemChanged(old)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }

    fun showShelterDetails(selected: ShelterWithDistance) {
        val shelter = selected.shelter
        binding.detailName.text = shelter.adresse
        val capacity = getString(R.string.capacity_places, shelter.plasser)
        // A NaN distance leaves only the capacity text; otherwise the formatted distance, such as
        // 850 m, is joined on with a middle dot.
        binding.detailInfo.text = if (selected.distanceMeters.isNaN()) capacity
        else capacity + " · " + getString(R.string.distance_away, ShelterRowUtils.formatDistance(selected.distanceMeters))
        binding.detailsPanel.visibility = if (hasSelection) View.VISIBLE else View.GONE
    }

    /** Brings the selected shelter into view on the map and in the list. */
    fun focusSelection() {
        val shelter = selectedShelter?.shelter ?: return
        binding.mapView.controller.animateTo(GeoPoint(shelter.latitude, shelter.longitude))
        if (adapter.selectedPosition >= 0) binding.shelterList.scrollToPosition(adapter.selectedPosition)
    }

    private fun withDistance(shelter: Shelter, location: Location): ShelterWithDistance {
        val results = FloatArray(2)
        Location.distanceBetween(location.latitude, location.longitude, shelter.latitude, shelter.longitude, results)
        // results[0] is the distance in metres and results[1] the initial bearing in degrees from
        // -180 to 180. Adding 360 and taking the remainder maps it to 0..360, so -90 becomes 270
        // and 45 stays 45.
        return ShelterWithDistance(shelter, results[0].toDouble(), ((results[1] + 360) % 360).toDouble())
    }

    /** Distances and bearings from the fix, nearest first; the nearest is selected unless the user chose one. */
    private fun updateForLocation(location: Location) {
        @Suppress("UNCHECKED_CAST")
        val sorted = shelters.map { withDistance(it, location) }
            .sortedWith(ShelterComparator(0) as Comparator<ShelterWithDistance>)
        val nearest = sorted.firstOrNull()
        val before = selectedShelter?.shelter?.romnr
        // After a pick, updateSelectedDistance recomputes only the picked shelter's distance, and
        // the nearest is not selected.
        if (!shelterSelected) selectedShelter = nearest else updateSelectedDistance(location)
        val selectedId = selectedShelter?.shelter?.romnr
        // the label tells that the selected row is not the nearest shelter
        val rows = sorted.map { ShelterListItem(it, it.shelter.romnr == selectedId && it !== nearest) }
        // refreshSelection runs once the differ has applied the new rows, so the positions it
        // finds belong to the new list.
        adapter.differ.submitList(rows) { refreshSelection() }
        // With no shelters stored there is no nearest, and the status says that no data is cached.
        if (nearest == null) {
            binding.statusText.text = getString(R.string.no_cached_data)
            binding.statusDetailText.text = ""
        } else {
            binding.statusText.text = getString(R.string.status_nearest, nearest.shelter.adresse)
            binding.statusDetailText.text = getString(R.string.distance_away, ShelterRowUtils.formatDistance(nearest.distanceMeters))
        }
        binding.countText.text = getString(R.string.status_shelters_loaded, shelters.size)
        // A changed selection redraws markers, row and panel; an unchanged one only refreshes the
        // details, whose distance has moved.
        if (selectedId != before) updateSelectionViews() else selectedShelter?.let { showShelterDetails(it) }
    }

    companion object {
        private const val MAP_STATE = "map_state"
        const val DEFAULT_ZOOM = 15.0
        const val DEFAULT_LATITUDE = 59.9139
        const val DEFAULT_LONGITUDE = 10.7522
        /**
         * hasLocationPermission accepts either of these; both are asked for together.
         */
        val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun updateForLocation(activity: MainActivity, location: Location) = activity.updateForLocation(location)

        /** Shows the distances of the shelters in hand for a known fix; the shelter observer brings the rest. */
        @JvmStatic
        fun loadCachedShelters(activity: MainActivity) {
            activity.currentLocation?.let { updateForLocation(activity, it) }
        }

        /** New shelter data is there: loading has ended. */
        @JvmStatic
        fun onSheltersLoaded(activity: MainActivity) = activity.resetLoading()

        /** Rebuilds the markers from the shelters in hand; the shelter observer already reads each change. */
        @JvmStatic
        fun refreshMarkers(activity: MainActivity) {
            ShelterMarkersUpdater(activity, null).f(activity.shelters, null)
        }
    }
}
