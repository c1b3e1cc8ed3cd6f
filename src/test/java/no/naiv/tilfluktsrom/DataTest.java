/*
 * Covers the stored shelter data: the first load, launches without permission or with the server
 * down, and refreshes by hand or by age. storeOldShelter seeds the shelters.db database and
 * shelter_prefs before launch, so the activity starts from that state. The last test checks
 * validateSchema against hand-made tables.
 */
package no.naiv.tilfluktsrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import no.naiv.tilfluktsrom.data.Shelter;
import no.naiv.tilfluktsrom.data.ShelterDatabase_Impl;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shelter.map.ShelterSchemaValidator;
import shelter.map.ShelterStore;

public class DataTest extends AppTest {
    /**
     * plasser's type is left open as %s, so each table differs only in that column.
     */
    private static final String TABLE = "CREATE TABLE shelters (romnr INTEGER NOT NULL, lokalId TEXT NOT NULL, "
            + "plasser %s NOT NULL, adresse TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, PRIMARY KEY(romnr))";

    @Test
    public void firstStartStoresTheServersShelters() {
        launchLoaded();
        assertEquals("8 shelters", text(activity.binding.shelterCountText));
        // last_update_ms is set once the first load has been stored.
        assertTrue(activity.repository.prefs.getLong("last_update_ms", 0) > 0);
        // After a full load the loading text stays at 100%.
        assertEquals("Loading shelter data (100%)", text(activity.binding.loadingText));
    }

    @Test
    public void withoutPermissionThereIsNoCachedData() {
        launch(false);
        waitFor("status", () -> text(activity.binding.statusText).equals(activity.getString(R.string.no_cached_data)));
        // With no permission and nothing stored, no markers are drawn.
        assertEquals(0, activity.shelterMarkers.size());
    }

    @Test
    public void serverDownShowsTheFailure() {
        launchWithServerDown();
        activity.binding.refreshButton.performClick();
        waitFor("failure toast", () -> activity.getString(R.string.shelter_data_update_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One old shelter is stored, last updated ageDays ago. */
    private static void storeOldShelter(long ageDays) throws Exception {
        // This opens the same shelters.db the app reads, before the activity starts.
        ShelterStore store = new ShelterDatabase_Impl(app(), "shelters.db").shelterStore();
        // The write runs on a thread of its own, and join makes it finish before the prefs and the
        // launch.
        Thread writer = new Thread(() -> store.replaceAll(Collections.singletonList(new Shelter(9999, "old", 10, "Old Street 1", 59.0, 10.0))));
        writer.start();
        writer.join();
        // 86_400_000 ms is one day; ageDays 8 puts the last update 691,200,000 ms back.
        app().getSharedPreferences("shelter_prefs", 0).edit()
                .putLong("last_update_ms", System.currentTimeMillis() - ageDays * 86_400_000L).commit();
    }

    @Test
    public void refreshReplacesTheStoredRows() throws Exception {
        storeOldShelter(1);
        launch(true);
        // The seeded row 9999 must show first, which proves the activity read the stored data.
        waitFor("stored row", () -> activity.shelterMarkers.containsKey(9999));
        activity.binding.refreshButton.performClick();
        assertEquals(activity.getString(R.string.refreshing_shelter_data), text(activity.binding.statusText));
        assertEquals(activity.getString(R.string.status_loading), text(activity.binding.loadingText));
        waitFor("updated toast", () -> activity.getString(R.string.shelter_data_updated).equals(ShadowToast.getTextOfLatestToast()));
        // Row 9999 is gone, so the refresh replaced the table rather than adding to it.
        waitFor("new rows", () -> activity.shelterMarkers.size() == 8 && !activity.shelterMarkers.containsKey(9999));
    }

    @Test
    public void aWeekAfterTheLastUpdateItRefreshesByItself() throws Exception {
        // Eight days old, and with no button pressed, the launch itself must fetch the new rows.
        storeOldShelter(8);
        launch(true);
        waitFor("new rows", () -> activity.shelterMarkers.size() == 8 && !activity.shelterMarkers.containsKey(9999));
        waitFor("updated toast", () -> activity.getString(R.string.shelter_data_updated).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void validateSchemaAcceptsTheTableAndRejectsAChangedColumn() {
        // create(null) gives an in-memory database, so nothing touches disk.
        SQLiteDatabase good = SQLiteDatabase.create(null);
        good.execSQL(String.format(TABLE, "INTEGER"));
        assertTrue(ShelterSchemaValidator.validateSchema(new l0.c_2(good)).a);
        SQLiteDatabase changed = SQLiteDatabase.create(null);
        changed.execSQL(String.format(TABLE, "TEXT"));
        h0.u_2 result = ShelterSchemaValidator.validateSchema(new l0.c_2(changed));
        assertFalse(result.a);
        // result.b is also the failure message, so a mismatch prints it.
        assertTrue(result.b, result.b.contains("Expected") && result.b.contains("plasser"));
    }
}
