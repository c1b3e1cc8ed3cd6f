// Stand-in for OkHttp's RealInterceptorChain (shrunk name h2.f_2) over a real okhttp3 chain: e is the request,
// b(request) proceeds.
package h2

import c2.s_2
import okhttp3.Interceptor
import okhttp3.Request

class f_2(private val chain: Interceptor.Chain) {
    @JvmField
    val e: Request = chain.request()

    fun b(request: Request): s_2 = s_2(chain.proceed(request))
}
