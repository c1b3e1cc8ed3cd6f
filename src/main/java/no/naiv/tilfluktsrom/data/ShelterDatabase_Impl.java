/*
 * Backs the abstract database with a SQLiteOpenHelper at schema version 1. The helper creates the
 * shelters table when the file is first created, checks the schema on every open, and hands out
 * one wrapper around the current writable database. The store is created lazily and shared by all
 * callers of shelterStore.
 */
package no.naiv.tilfluktsrom.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import shelter.map.ShelterSchemaValidator;
import shelter.map.ShelterStore;

/** The shelter database on the framework's SQLite: creates the shelters table and checks it on each opening. */
public final class ShelterDatabase_Impl extends ShelterDatabase {
    private final OpenHelper openHelper;
    private ShelterStore store;

    public ShelterDatabase_Impl(Context context, String name) {
        // Nothing is opened here; the file is opened on the first E() call, through
        // getWritableDatabase.
        openHelper = new OpenHelper(context, name, new ShelterSchemaValidator(this));
    }

    @Override
    public OpenHelper e() {
        return openHelper;
    }

    @Override
    public synchronized ShelterStore shelterStore() {
        if (store == null) {
            store = new ShelterStore(this);
        }
        return store;
    }

    public static final class OpenHelper extends SQLiteOpenHelper {
        public final ShelterSchemaValidator validator;
        private l0.c_2 writable;

        OpenHelper(Context context, String name, ShelterSchemaValidator validator) {
            super(context, name, null, 1);
            this.validator = validator;
        }

        /** The writable database. */
        public synchronized l0.c_2 E() {
            SQLiteDatabase database = getWritableDatabase();
            // The wrapper is reused while getWritableDatabase returns the same database object,
            // and replaced once the helper reopens it.
            if (writable == null || writable.delegate != database) {
                writable = new l0.c_2(database);
            }
            return writable;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // romnr is the primary key, so two shelters with the same romnr cannot both be stored.
            db.execSQL("CREATE TABLE IF NOT EXISTS `shelters` (`romnr` INTEGER NOT NULL, `lokalId` TEXT NOT NULL, "
                    + "`plasser` INTEGER NOT NULL, `adresse` TEXT NOT NULL, `latitude` REAL NOT NULL, "
                    + "`longitude` REAL NOT NULL, PRIMARY KEY(`romnr`))");
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Runs on every open, after creation too; a false result.a throws, so the failure
            // reaches the caller of getWritableDatabase.
            h0.u_2 result = ShelterSchemaValidator.validateSchema(new l0.c_2(db));
            if (!result.a) {
                throw new IllegalStateException("Shelter database has an invalid schema: " + result.b);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
