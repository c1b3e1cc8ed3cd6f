/*
 * Base class for the app-level tests. Before each test it starts a stub server and writes its data
 * and tile URLs into the app settings. It also gives helpers to launch, wait, feed fixes and read
 * views. waitFor is the sync point: it drains the main looper and then polls, so work finishing on
 * background threads has its main-thread callbacks run. After each test, the activity is torn down
 * before the server stops.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import repository.ShelterRepository;
import server.StubServer;

/** Starts the app as a user would: the stub server on 127.0.0.1, the settings pointed at it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h720dp")
public abstract class AppTest {
    protected StubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // The stub serves what is under stubs/server; a fresh server per test keeps request counts
        // separate.
        server = StubServer.start(new File("stubs/server"));
        // commit writes at once, so MainActivity reads these URLs when it launches.
        ShelterRepository.settings(app()).edit()
                .putString("shelter_data_url", server.dataUrl())
                .putString("tile_url", server.tileUrl())
                .commit();
        // LocationTest turns this off to get a LocationListenerImpl registered instead of the
        // default listener.
        I0.b_2.available = true;
    }

    @After
    public void stop() {
        // controller stays null in tests that never launch, such as the schema check.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected MainActivity launch(boolean grantLocation) {
        if (grantLocation) {
            // Granted before setup, so the activity finds the permissions already held at start.
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // setup runs create, start, resume and makes the activity visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Launches with permission and waits until the stub server's shelters are on the map. */
    protected MainActivity launchLoaded() {
        launch(true);
        // Eight markers is the stub server's shelter count.
        waitFor("shelters loaded", () -> activity.shelterMarkers.size() == 8);
        return activity;
    }

    /** Launches with permission while the server is down, and waits until the first load has failed. */
    protected MainActivity launchWithServerDown() {
        // Stopping before launch makes the first load fail.
        server.stop();
        launch(true);
        String failed = activity.getString(R.string.grant_location_permission);
        // It waits for the status text to equal that string, which the activity shows after the
        // failed load.
        waitFor("failed load", () -> text(activity.binding.statusText).equals(failed));
        return activity;
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            // Draining first delivers what background threads posted to the main thread before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails after 15 s with what in the message; the 10 ms sleep below lets background
            // threads progress between passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Feeds a fix to the LocationManager, as the device would. */
    protected static void fix(double latitude, double longitude) {
        // fixes come at least the update interval apart
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Wall time and elapsed realtime are both set to now, as in a fresh fix from the device.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Robolectric hands the location to the listeners registered with the manager; idle then
        // runs their main-thread callbacks.
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    /** Lays the screen out now, as the next frame would. */
    protected void layout() {
        android.view.View root = activity.binding.root;
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(root.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(root.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        // Lays out at the measured size, from the top-left corner.
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    protected app.ui.ShelterListAdapter adapter() {
        return (app.ui.ShelterListAdapter) activity.binding.shelterList.getAdapter();
    }

    protected static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
