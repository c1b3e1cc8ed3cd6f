/*
 * Holds the SQL and the statement handling for the shelters table. Kind 0 is the insert-or-replace
 * form that insertShelters binds; any other kind is the delete. The constructor stores the
 * database in a, an unset AtomicBoolean in b and a lazily built statement in c, which every
 * acquire and release shares.
 */
package shelter.map;

import androidx.lifecycle.Q_2;

import h0.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

import no.naiv.tilfluktsrom.data.Shelter;
import no.naiv.tilfluktsrom.data.ShelterDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ShelterInsertAdapter extends x_2 {

    public final int kind;

    public ShelterInsertAdapter(ShelterDatabase db, int kind) {
        this.kind = kind;
        Intrinsics.checkNotNullParameter(db, "database");

        this.a = db;
        b = new AtomicBoolean(false);
        Q_2 provider = new Q_2(
                3,
                this
        );

        c = kotlin.LazyKt.lazy(provider);
    }

    /* Kind 0 inserts or replaces shelters; any other kind deletes all of them. */
    @Override
    public final String k() {
        if (kind == 0) {

            return "INSERT OR REPLACE INTO `shelters` (`romnr`,`lokalId`,`plasser`,`adresse`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
        } else {
            return "DELETE FROM shelters";

        }
    }

    public void insertShelters(Iterable entities) {
        l0.j_2 insertStmt;

        Intrinsics.checkNotNullParameter(entities, "entities");
        ((ShelterDatabase) this.a).a();
        // Only one caller at a time takes the cached statement. A concurrent caller gets j()
        // instead, and m receives whichever statement was taken, even if a bind throws.
        if (((AtomicBoolean) b).compareAndSet(false, true)) {
            insertStmt = (l0.j_2) ((kotlin.Lazy) c).getValue();
        } else {
            insertStmt = j();
        }

        try {
            for (Shelter shelter : (Iterable<Shelter>) entities) {
                // Parameters 1 to 6 follow the column order of the INSERT in k(). Each shelter is
                // written by its own a() call, and an empty iterable binds nothing.
                insertStmt.I(1, shelter.romnr);
                insertStmt.m(2, shelter.lokalId);
                insertStmt.I(3, shelter.plasser);
                insertStmt.m(4, shelter.adresse);
                insertStmt.A(5, shelter.latitude);
                insertStmt.A(6, shelter.longitude);
                insertStmt.a();
            }
        } finally {
            m(insertStmt);
        }

    }

}
