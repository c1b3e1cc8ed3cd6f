/*
 * Adds a fixed User-Agent header to each outgoing OkHttp request, replacing any value already set,
 * then proceeds down the chain with the rebuilt request.
 */
package shelter.map;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("User-Agent", "Tilfluktsrom/1.11.1");
        return chain.proceed(builder.build());
    }

}
