// Stand-in for Kotlin's Continuation (shrunk name w1.d_2): a kotlin.coroutines.Continuation under the shrunk name.
package w1

import kotlin.coroutines.Continuation

interface d_2 : Continuation<Any?>

/** The same continuation, seen as a d_2. */
fun Continuation<Any?>.asD2(): d_2 = this as? d_2 ?: object : d_2, Continuation<Any?> by this {}
