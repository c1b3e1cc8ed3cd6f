// Stand-in for OkHttp's Interceptor (shrunk name c2.n_2): a real okhttp3.Interceptor whose a(chain) does the work.
package c2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface n_2 extends Interceptor {
    s_2 a(h2.f_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new h2.f_2(chain)).a;
    }
}
