/*
 * Gives access to the shelters table through ShelterQueryTask and ReplaceSheltersTask, which pick
 * their work by an int mode. observeAll re-runs getAll on the IO dispatcher every time
 * database.e.version emits. replaceAll brackets its delete and insert between database.a() and
 * database.h().
 */
package shelter.map

import h0.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import no.naiv.tilfluktsrom.data.Shelter
import no.naiv.tilfluktsrom.data.ShelterDatabase

/** The shelters table's data access: runs ShelterQueryTask and ReplaceSheltersTask off the main thread. */
class ShelterStore(@JvmField val database: ShelterDatabase) {
    @JvmField
    val insertAdapter = ShelterInsertAdapter(database, 0)

    @JvmField
    val deleteAdapter = ShelterInsertAdapter(database, 1)

    /** The stored shelters, and again after each change. */
    fun observeAll(): Flow<List<Shelter>> = database.e.version.map { getAll() }.flowOn(Dispatchers.IO)

    /**
     * Mode 0 runs the SELECT and hands back an untyped result, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): List<Shelter> = ShelterQueryTask(this, v_2("SELECT * FROM shelters"), 0).call() as List<Shelter>

    /**
     * Mode 1 runs the COUNT query; its result is cast to Int as returned.
     */
    fun count(): Int = ShelterQueryTask(this, v_2("SELECT COUNT(*) FROM shelters"), 1).call() as Int

    /** Deletes every stored shelter and inserts these, in one transaction. */
    fun replaceAll(shelters: List<Shelter>) {
        database.a()
        val connection = database.e().E()
        connection.a()
        try {
            ReplaceSheltersTask(this).call()
            // Mode 2 takes the shelter list itself rather than a query. It runs after
            // ReplaceSheltersTask, which gives the delete-then-insert order.
            ShelterQueryTask(this, shelters, 2).call()
            // Reached only if both tasks returned; a throw skips it and goes straight to the
            // finally step.
            connection.C()
        } finally {
            // Runs whether the tasks returned or threw, once the try has been entered.
            database.h()
        }
    }
}
