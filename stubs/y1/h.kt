// Stand-in for a Kotlin suspend lambda (shrunk name y1.h): a real suspend (Any?) -> Unit for Kotlin callers
// (collectLatest, launch), run through the subclass's f (invoke), i (create) and k (body); like a suspend lambda it
// is also the continuation of its body.
package y1

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import w1.asD2
import w1.d_2

abstract class h(@JvmField val arity: Int, @JvmField val completion: d_2?) : suspend (Any?) -> Unit, d_2 {
    abstract fun f(first: Any?, second: Any?): Any?

    abstract fun i(value: Any?, continuation: d_2?): d_2

    abstract fun k(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // Unlike Kotlin's continuations, this resumes completion even when k returns
        // COROUTINE_SUSPENDED, and a failure skips k.
        completion?.resumeWith(runCatching { k(result.getOrThrow()) })
    }

    override suspend fun invoke(p1: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> f(p1, continuation.asD2()) }
    }
}
