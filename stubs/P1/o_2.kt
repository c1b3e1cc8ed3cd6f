// Stand-in for kotlinx.coroutines' ProducerCoroutine (shrunk name P1.o_2): f is its channel, whose j is trySend
// on the real SendChannel; a failed send answers a P1.i.
package P1

import kotlinx.coroutines.channels.SendChannel

class o_2(channel: SendChannel<Any?>) : p_2 {
    @JvmField
    val f = Sender(channel)

    class Sender(private val channel: SendChannel<Any?>) {
        fun j(element: Any?): Any {
            val result = channel.trySend(element)
            return if (result.isSuccess) Unit else i(result.exceptionOrNull())
        }
    }
}
