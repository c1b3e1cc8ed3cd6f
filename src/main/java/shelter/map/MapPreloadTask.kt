/*
 * Downloads the osmdroid tiles of a box about RADIUS_KM each way around one point, at every zoom
 * in ShelterSchemaValidator.ZOOM_LEVELS. invoke loads the tiles in list order and reports each one
 * to progress. It stops at the first tile that fails to load. Only a run that loads every tile
 * writes the area to the SharedPreferences held by manager.source, so a partial download never
 * sets cache_complete.
 */
package shelter.map

import android.content.SharedPreferences
import kotlin.math.cos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.naiv.tilfluktsrom.R
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourcePolicyException
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * Downloads the map tiles around a point into osmdroid's tile cache at the zoom levels
 * ShelterSchemaValidator.ZOOM_LEVELS, telling progress; once all are there it records the cached area in the map
 * cache prefs (cache_complete, cached_center_lat/lon as long bits, cache_radius_km). Answers whether the tiles are
 * there.
 */
class MapPreloadTask(
    private val mapView: MapView,
    private val latitude: Double,
    private val longitude: Double,
    private val progress: (String) -> Unit,
    private val manager: ShelterSchemaValidator,
) {
    suspend operator fun invoke(): Boolean {
        // Only an online source can be fetched tile by tile; any other source ends the run with
        // false before anything is downloaded.
        val source = mapView.tileProvider.tileSource as? OnlineTileSourceBase ?: return false
        val cacheManager = try {
            // osmdroid raises TileSourcePolicyException here when the source's usage policy does
            // not allow bulk downloading.
            CacheManager(mapView)
        } catch (e: TileSourcePolicyException) {
            return false
        }
        // The spans are in degrees: 111.32 km per degree of latitude, and a degree of longitude
        // shrinks by cos(latitude). At latitude 60 with 1 km, latSpan ≈ 0.00898 and lonSpan ≈ 1 /
        // (111.32 × 0.5) ≈ 0.01797.
        val latSpan = RADIUS_KM / 111.32
        val lonSpan = RADIUS_KM / (111.32 * cos(Math.toRadians(latitude)))
        // osmdroid's BoundingBox takes north, east, south, west in that order.
        val area = BoundingBox(latitude + latSpan, longitude + lonSpan, latitude - latSpan, longitude - lonSpan)
        // Each zoom is passed as both minimum and maximum, and the per-zoom lists are flattened
        // into one. tiles.size is therefore the grand total that progress counts against.
        val tiles = ShelterSchemaValidator.ZOOM_LEVELS.flatMap { CacheManager.getTilesCoverage(area, it, it) }
        for ((index, tile) in tiles.withIndex()) {
            val loaded = withContext(Dispatchers.IO) {
                // A tile already in the cache counts as loaded. Because `||` short-circuits,
                // loadTile runs only for missing tiles, on the IO dispatcher.
                !cacheManager.isTileToBeDownloaded(source, tile) || cacheManager.loadTile(source, tile)
            }
            // Returns without writing prefs, so the recorded area stays as it was. Tiles saved
            // before the failure stay in the cache.
            if (!loaded) return false
            // Runs back on the caller's dispatcher after withContext returns. It also fires for
            // tiles that were skipped, so the count reaches tiles.size on success.
            progress(mapView.context.getString(R.string.caching_map, index + 1, tiles.size))
        }
        (manager.source as SharedPreferences).edit()
            .putBoolean("cache_complete", true)
            .putLong("cached_center_lat", latitude.toRawBits())
            .putLong("cached_center_lon", longitude.toRawBits())
            .putFloat("cache_radius_km", RADIUS_KM.toFloat())
            .apply()
        // The centre was stored as raw long bits because SharedPreferences has no double type;
        // CacheTest reads it back with longBitsToDouble.
        return true
    }

    companion object {
        const val RADIUS_KM = 1.0
    }
}
