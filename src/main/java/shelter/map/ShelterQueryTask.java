/*
 * Wraps three database operations as one Callable chosen by kind. Kind 0 reads every row of a
 * query into Shelter objects, and kind 1 returns the first integer of a query's result. Any other
 * kind writes a list of shelters through the owner's insert adapter. The argument must be a v_2
 * query for kinds 0 and 1 and a List of shelters otherwise; a mismatch fails with
 * ClassCastException.
 */
package shelter.map;

import android.database.Cursor;

import h0.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import no.naiv.tilfluktsrom.data.Shelter;
import no.naiv.tilfluktsrom.data.ShelterDatabase;
import kotlin.Unit;

public final class ShelterQueryTask implements Callable {
    public final int kind;
    public final ShelterStore owner;
    public final Object argument;

    public ShelterQueryTask(ShelterStore shelterStore, Object argument, int kind) {
        this.kind = kind;
        this.owner = shelterStore;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryShelters(owner, (v_2) argument);
            case 1:
                return countShelters(owner, (v_2) argument);
            default:
                return updateShelters(owner, (List) argument);
        }
    }

    @SuppressWarnings("unchecked")
    private Object queryShelters(ShelterStore owner, v_2 query) {
        // Column positions are looked up once by name, so the loop does not depend on the column
        // order the query returns.
        Cursor _cursor = a.a_2.E(((ShelterDatabase) owner.database), query);
        ArrayList<Shelter> results = null;
        try {
            int _cursorIndexOfRomnr = E0.a_2.v(_cursor, "romnr");
            int _cursorIndexOfLokalId = E0.a_2.v(_cursor, "lokalId");
            int _cursorIndexOfPlasser = E0.a_2.v(_cursor, "plasser");
            int _cursorIndexOfAdresse = E0.a_2.v(_cursor, "adresse");
            int _cursorIndexOfLatitude = E0.a_2.v(_cursor, "latitude");
            int _cursorIndexOfLongitude = E0.a_2.v(_cursor, "longitude");

            // The list is sized from the row count. With no rows, an empty list is returned, not
            // null.
            results = new ArrayList<Shelter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Shelter shelterItem;
                final int _tmpRomnr;
                _tmpRomnr = _cursor.getInt(_cursorIndexOfRomnr);
                final String _tmpLokalId;
                _tmpLokalId = _cursor.getString(_cursorIndexOfLokalId);
                final int _tmpPlasser;
                _tmpPlasser = _cursor.getInt(_cursorIndexOfPlasser);
                final String _tmpAdresse;
                _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                // Each row becomes one Shelter in cursor order: romnr and plasser are read as int,
                // lokalId and adresse as String, and the coordinates as double.
                shelterItem = new Shelter(_tmpRomnr, _tmpLokalId, _tmpPlasser, _tmpAdresse, _tmpLatitude, _tmpLongitude);
                results.add(shelterItem);

            }
        } finally {
            _cursor.close();
        }
        return results;
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 0, b() is called on the query when the task is finalized, because queryShelters
        // does not call it; countShelters calls b() itself in its finally. Other kinds defer to
        // the default.
        switch (kind) {
            case 0:
                ((v_2) argument).b();
                break;
            default:
                super.finalize();
                break;
        }
    }

    private int countShelters(ShelterStore owner, v_2 query) {
        Cursor _cursor = a.a_2.E(((ShelterDatabase) owner.database), query);
        try {
            final int _result;
            // An empty result gives 0. Otherwise only the first column of the first row is read,
            // so a single row (42) returns 42.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            query.b();
        }
    }

    private Unit updateShelters(ShelterStore owner, List<? extends Shelter> shelters) {
        ShelterDatabase _db = (ShelterDatabase) owner.database;
        _db.a();
        _db.a();
        l0.c_2 _connection = _db.e().E();
        _db.e.e(_connection);
        if (_connection.r()) {
            _connection.b();
        } else {
            _connection.a();
        }

        // The inserts and C() sit inside the try, so h() still runs when an insert throws.
        try {
            ((ShelterInsertAdapter) owner.insertAdapter).insertShelters(shelters);
            _db.e().E().C();
        } finally {
            _db.h();
        }

        return Unit.INSTANCE;
    }

}
