// Stand-in for OkHttp's Request.Builder (shrunk name U.u_2) over the real one: o sets a header, b() builds.
package U;

import okhttp3.Request;

public final class u_2 {
    private final Request.Builder builder;

    public u_2(Request.Builder builder) {
        this.builder = builder;
    }

    public u_2 o(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public Request b() {
        return builder.build();
    }
}
