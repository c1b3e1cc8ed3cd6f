// Stand-in for OkHttp's Response (shrunk name c2.s_2): a is the real okhttp3.Response.
package c2;

import okhttp3.Response;

public final class s_2 {
    public final Response a;

    public s_2(Response response) {
        this.a = response;
    }
}
