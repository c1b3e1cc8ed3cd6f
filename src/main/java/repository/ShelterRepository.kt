/*
 * Gathers what the app needs to get and keep shelter data: its own database store, an OkHttp
 * client with a user agent interceptor, the shelter_prefs preferences and the settings
 * preferences. Reads go through store.observeAll, either as a flow or as its first value through
 * collect.
 */
package repository

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import no.naiv.tilfluktsrom.R
import no.naiv.tilfluktsrom.data.Shelter
import no.naiv.tilfluktsrom.data.ShelterDatabase_Impl
import okhttp3.OkHttpClient
import shelter.map.CollectContinuation
import shelter.map.ShelterStore
import shelter.map.UserAgentInterceptor
import w1.asD2

/** The stored shelters, where they come from, and when they were last updated (prefs: last_update_ms). */
class ShelterRepository(context: Context) {
    private val appContext = context.applicationContext

    @JvmField
    val prefs: SharedPreferences = appContext.getSharedPreferences("shelter_prefs", Context.MODE_PRIVATE)

    @JvmField
    val store: ShelterStore = ShelterDatabase_Impl(appContext, "shelters.db").shelterStore()

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()

    /** Told the download's progress, a fraction, on the main thread. */
    @JvmField
    var progress: ((Any?) -> Any?)? = null

    /** The shelter data's address: the setting shelter_data_url, else the built-in one. */
    fun dataUrl(): String = settings(appContext).getString("shelter_data_url", null)
        ?: appContext.getString(R.string.default_shelter_data_url)

    /**
     * The count runs on the IO dispatcher, so the caller may be on the main thread.
     */
    suspend fun hasCachedShelters(): Boolean = withContext(Dispatchers.IO) { store.count() > 0 }

    fun observeShelters(): Flow<List<Shelter>> = store.observeAll()

    /** The stored shelters as the database has them now: the first value of observeShelters(). */
    fun collect(completion: Continuation<Any?>): Any? {
        // A CollectContinuation with the top bit of label set is reused with that bit cleared; any
        // other completion is wrapped in a new CollectContinuation.
        val continuation = if (completion is CollectContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            CollectContinuation(this, completion.asD2())
        }
        // Label 0 is the first entry: it moves to 1 before the read starts, so a resumed call
        // skips straight to returning result.
        if (continuation.label == 0) {
            continuation.label = 1
            val first: suspend () -> Any? = { observeShelters().first() }
            // answers COROUTINE_SUSPENDED, or the list when it is there at once
            return first.startCoroutineUninterceptedOrReturn(continuation)
        }
        E0.a_2.q0(continuation.result)
        return continuation.result
    }

    companion object {
        /** The app's settings: shelter_data_url and tile_url. */
        @JvmStatic
        fun settings(context: Context): SharedPreferences =
            context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }
}
