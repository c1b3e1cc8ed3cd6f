/*
 * Gives the store its database access and its change signal: e(connection) marks the tracker
 * pending, and h() turns all pending writes into one increment of version once the outermost
 * transaction ends, which observers can collect.
 */
package no.naiv.tilfluktsrom.data;

import android.os.Looper;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import shelter.map.ShelterStore;

/**
 * The shelter database: a() keeps it off the main thread, e() is its open helper, e its invalidation tracker,
 * h() ends a transaction and tells the tracker's observers once the outermost one has ended.
 */
public abstract class ShelterDatabase {
    public final InvalidationTracker e = new InvalidationTracker();

    public abstract ShelterDatabase_Impl.OpenHelper e();

    public abstract ShelterStore shelterStore();

    public void a() {
        // Compares the calling thread with the main looper's thread and throws on a match.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void h() {
        l0.c_2 connection = e().E();
        connection.delegate.endTransaction();
        // endTransaction runs first, so inTransaction is false only after the outermost
        // transaction has ended.
        if (!connection.delegate.inTransaction()) {
            e.refresh();
        }
    }

    /** Counts the changes to the shelters table; e(connection) notes that a write has begun. */
    public static final class InvalidationTracker {
        public final MutableStateFlow<Integer> version = StateFlowKt.MutableStateFlow(0);
        private volatile boolean pending;

        public void e(l0.c_2 connection) {
            pending = true;
        }

        synchronized void refresh() {
            // Several writes in one transaction set pending several times but raise version once,
            // for example from 3 to 4; a refresh without a write leaves it unchanged.
            if (pending) {
                pending = false;
                version.setValue(version.getValue() + 1);
            }
        }
    }
}
