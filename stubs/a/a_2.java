// Stand-in for Room's DBUtil and Kotlin's set builder finish (shrunk name a.a_2): E runs a query, d(builder) is the built set.
package a;

import android.database.Cursor;

import no.naiv.tilfluktsrom.data.ShelterDatabase;

public final class a_2 {
    private a_2() {
    }

    public static Cursor E(ShelterDatabase database, h0.v_2 query) {
        database.a();
        return database.e().E().u(query.a);
    }

    public static u1.h d(u1.h builder) {
        // The set is still writable here; Kotlin's built set is read-only.
        return builder;
    }
}
