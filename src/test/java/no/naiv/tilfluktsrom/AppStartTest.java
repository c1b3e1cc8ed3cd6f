/*
 * Checks the first screen after a load and a fix beside Storgata 1: the map is visible, each
 * button is shown and clickable, and the nearest shelter is named. It then prints the status, the
 * counts and every row, and saves a PNG once the map's visible tiles are cached. Native graphics
 * mode makes the drawing produce real pixels.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ui.ShelterListItem;
import app.ui.ShelterRowUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.osmdroid.tileprovider.MapTileCache;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the app with its stub server, location granted and a fix; prints the screen, saves a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {
    @Test
    public void startsWithMapButtonsAndNearestShelter() throws Exception {
        launchLoaded();
        fix(59.9133, 10.7520);
        // Eight rows, one per stub shelter, means the sorted list has been posted to the adapter.
        waitFor("rows", () -> adapter().differ.f.size() == 8);
        assertEquals(View.VISIBLE, activity.binding.mapContainer.getVisibility());
        assertTrue(activity.binding.mapView.isShown());
        for (View button : new View[] {activity.binding.toggleIcon, activity.binding.refreshButton,
                activity.binding.infoButton, activity.binding.retryButton}) {
            // Shown means the view and every ancestor are visible, so a hidden parent would fail
            // this too.
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }
        assertEquals("Nearest shelter: Storgata 1", text(activity.binding.statusText));

        System.out.println("status:  " + text(activity.binding.statusText) + " / " + text(activity.binding.statusDetailText));
        System.out.println("count:   " + text(activity.binding.countText) + " / " + text(activity.binding.shelterCountText));
        for (Object row : adapter().differ.f) {
            ShelterListItem item = (ShelterListItem) row;
            // The distance goes through the same ShelterRowUtils.formatDistance call used for the
            // rows.
            System.out.println("row:     " + item.shelterWithDistance.shelter.adresse + ", "
                    + ShelterRowUtils.formatDistance(item.shelterWithDistance.distanceMeters) + ", " + item.shelterWithDistance.shelter.plasser + " places");
        }
        // let the map's animation run, then draw until the map's tile cache held every tile that it shows before that draw
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        MapTileCache cache = activity.binding.mapView.getTileProvider().getTileCache();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand the bitmap out.
        Bitmap[] bitmap = new Bitmap[1];
        waitFor("the shown tiles in the map's cache", () -> {
            // An empty tile area would pass the loop trivially, so a non-empty area is required
            // first.
            boolean ready = cache.getMapTileArea().size() > 0;
            for (long tile : cache.getMapTileArea()) ready &= cache.containsTile(tile);
            // Drawing on every pass keeps the bitmap from the pass that saw the cache ready.
            bitmap[0] = draw(activity.binding.root);
            return ready;
        });
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when writing fails; the quality of 100 has no effect for PNG.
            assertTrue(bitmap[0].compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static Bitmap draw(View root) {
        // Measures at exactly the current size, so the layout matches what is on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // ARGB_8888 keeps full colour and alpha, one pixel per view pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
