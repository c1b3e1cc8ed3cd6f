package shelter.map;

import U.u_2;

import c2.n_2;
import c2.s_2;

public final class UserAgentInterceptor implements n_2 {

    @Override
    public final s_2 a(h2.f_2 chain) {
        // Every outgoing request is rebuilt with the User-Agent header set before the chain
        // proceeds.
        u_2 builder = new u_2(chain.e.newBuilder());
        builder.o("User-Agent", "Tilfluktsrom/1.11.1");
        return chain.b(builder.b());
    }

}
