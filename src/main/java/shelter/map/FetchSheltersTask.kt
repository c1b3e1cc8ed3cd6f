/*
 * Runs in a coroutine but does its work blocking: download reads the whole body through a
 * synchronous OkHttp call, parse turns it into shelters, and invoke stores them only when there
 * are any. Progress reaches repository.progress through the main looper.
 */
package shelter.map

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import no.naiv.tilfluktsrom.data.Shelter
import okhttp3.Request
import repository.ShelterRepository

/**
 * Downloads the shelter data, stores it in place of the old and notes the time in last_update_ms. Answers whether
 * new data was stored. The data is a text file with a header line and a line a shelter:
 * romnr;lokalId;plasser;adresse;latitude;longitude
 */
@Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
class FetchSheltersTask(private val repository: ShelterRepository) : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Download and parse errors both arrive as IOException, so one bad line rejects the whole
        // file and the stored shelters stay as they were.
        val shelters = try {
            parse(download())
        } catch (e: IOException) {
            Log.w("ShelterRepository", "Shelter data could not be loaded", e)
            return false
        }
        // An empty file, or one with only a header, also keeps the old data and answers false.
        if (shelters.isEmpty()) return false
        repository.store.replaceAll(shelters)
        repository.prefs.edit().putLong("last_update_ms", System.currentTimeMillis()).apply()
        return true
    }

    private fun download(): String {
        val request = Request.Builder().url(repository.dataUrl()).build()
        repository.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val body = response.body ?: throw IOException("No shelter data")
            // contentLength is -1 when the length is unknown, and then no progress is reported;
            // 4096 of 16384 bytes read reports 0.25.
            val total = body.contentLength()
            val out = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            body.byteStream().use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    if (total > 0) report(out.size().toFloat() / total)
                }
            }
            return out.toString("UTF-8")
        }
    }

    private fun report(fraction: Float) {
        val progress = repository.progress ?: return
        // Each chunk posts again, so progress is called on the main thread whichever thread runs
        // the download.
        Handler(Looper.getMainLooper()).post { progress(fraction) }
    }

    private fun parse(text: String): List<Shelter> =
        text.lines().drop(1).filter { it.isNotBlank() }.mapIndexed { index, line ->
            val f = line.split(';')
            try {
                // A line with fewer than six fields fails on indexing and a bad number fails on
                // parsing, both as RuntimeException; fields beyond the sixth are ignored.
                Shelter(f[0].trim().toInt(), f[1].trim(), f[2].trim().toInt(), f[3].trim(),
                    f[4].trim().toDouble(), f[5].trim().toDouble())
            } catch (e: RuntimeException) {
                throw IOException("Bad shelter data on line " + (index + 2), e)
            }
        }
}
