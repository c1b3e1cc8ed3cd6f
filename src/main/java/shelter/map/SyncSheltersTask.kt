/*
 * A suspend lambda written as a class: invoke passes its own continuation to
 * ShelterRepository.collect. It then suspends until collect resumes it, or returns collect's
 * result at once if collect did not suspend.
 */
package shelter.map

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import repository.ShelterRepository

/** Waits for the stored shelters as the database has them now (ShelterRepository.collect). */
@Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
class SyncSheltersTask(private val repository: ShelterRepository) : suspend CoroutineScope.() -> Any? {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> repository.collect(continuation) }
}
