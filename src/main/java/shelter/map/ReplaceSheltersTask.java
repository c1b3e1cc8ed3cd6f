/*
 * Runs the single statement of the owner's deleteAdapter, whose SQL for any non-zero kind is
 * "DELETE FROM shelters". The statement runs between the connection calls and h(), and the task
 * returns Unit.
 */
package shelter.map;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import no.naiv.tilfluktsrom.data.ShelterDatabase;
import kotlin.Unit;

public final class ReplaceSheltersTask implements Callable {
    public final ShelterStore owner;

    public ReplaceSheltersTask(ShelterStore shelterStore) {
        this.owner = shelterStore;
    }

    @Override
    public final Object call() {
        return replaceShelters(this.owner);
    }

    private Unit replaceShelters(ShelterStore owner) {
        ShelterInsertAdapter _insertAdapter = (ShelterInsertAdapter) owner.deleteAdapter;
        ShelterDatabase _db = (ShelterDatabase) owner.database;
        ((ShelterDatabase) _insertAdapter.a).a();
        l0.j_2 _stmt = null;
        // Only the caller that flips the flag from false to true uses the shared, lazily created
        // statement. A concurrent caller gets a fresh one from j().
        if (((AtomicBoolean) _insertAdapter.b).compareAndSet(false, true)) {
            _stmt = (l0.j_2) ((kotlin.Lazy) _insertAdapter.c).getValue();
        } else {
            _stmt = _insertAdapter.j();
        }

        try {
            _db.a();
            _db.a();
            l0.c_2 _connection = _db.e().E();
            _db.e.e(_connection);
            if (_connection.r()) {
                _connection.b();
            } else {
                _connection.a();
            }

            // The inner finally runs h() whether or not the statement throws. The outer finally
            // still hands the statement to m.
            try {
                _stmt.b();
                _db.e().E().C();
            } finally {
                _db.h();
            }
        } finally {
            _insertAdapter.m(_stmt);
        }
        return Unit.INSTANCE;
    }
}
