/*
 * Drives the offer to cache map tiles: it shows only when online after a fix, confirming downloads
 * and records the area, and a failed download shows the warning. The offer depends on a fix, so
 * each check follows fix(), whose 6 s idle makes a repeated fix count as new.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;

/** Each test caches around its own point: osmdroid's tile cache lives as long as the JVM. */
public class CacheTest extends AppTest {
    @Test
    public void theOfferShowsAfterAFixOnlyWhenOnline() {
        launchLoaded();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Going offline is simulated with no active network; the saved info is restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fix(59.9132, 10.7518);
        // Offline, the fix does not raise the offer.
        assertEquals(View.GONE, activity.binding.cacheActions.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        fix(59.9132, 10.7518);
        assertEquals(View.VISIBLE, activity.binding.cacheActions.getVisibility());
        assertEquals(activity.getString(R.string.offer_map_cache), text(activity.binding.loadingText));
        activity.binding.cacheSkipButton.performClick();
        assertEquals(View.GONE, activity.binding.cacheActions.getVisibility());
        // Skip hides the offer and the loading indicator together.
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
    }

    @Test
    public void confirmDownloadsTheTilesAndRecordsTheArea() {
        launchLoaded();
        fix(60.3913, 5.3221);
        // The stub counts tile requests, so a rise shows tiles really came from it.
        int before = server.tileRequests.get();
        activity.binding.cacheConfirmButton.performClick();
        assertEquals(View.GONE, activity.binding.loadingText.getVisibility());
        // Confirm swaps the offer text for the progress bar.
        assertEquals(View.VISIBLE, activity.binding.statusProgress.getVisibility());
        waitFor("count line", () -> text(activity.binding.countText).equals("8 shelters loaded")
                && activity.binding.statusProgress.getVisibility() == View.GONE);
        assertTrue(server.tileRequests.get() > before);
        SharedPreferences prefs = app().getSharedPreferences("map_cache_prefs", 0);
        assertTrue(prefs.getBoolean("cache_complete", false));
        // The centre was stored as raw bits; decoding gives back the exact double.
        assertEquals(60.3913, Double.longBitsToDouble(prefs.getLong("cached_center_lat", 0)), 1e-9);
        assertEquals(View.GONE, activity.binding.cacheWarning.getVisibility());
        // recreate builds a new activity, which then has to take the cached area from the prefs.
        controller.recreate();
        activity = controller.get();
        fix(60.3920, 5.3230);
        // About 80 m north and 50 m east of the centre, inside 1 km, so no offer.
        assertEquals(View.GONE, activity.binding.cacheActions.getVisibility());
        fix(60.2113, 5.3221);
        // 0.18° south is about 20 km away, outside the area, so the offer returns.
        assertEquals(View.VISIBLE, activity.binding.cacheActions.getVisibility());
    }

    @Test
    public void aFailedDownloadShowsTheCacheWarning() {
        launchLoaded();
        fix(63.4305, 10.3951);
        // With the server gone, tile fetches fail, so the download cannot finish.
        server.stop();
        activity.binding.cacheConfirmButton.performClick();
        waitFor("warning", () -> activity.binding.cacheWarning.getVisibility() == View.VISIBLE);
        // The progress bar is hidden again when the download fails.
        assertEquals(View.GONE, activity.binding.statusProgress.getVisibility());
    }
}
