// Stand-in for Room's SharedSQLiteStatement (shrunk name h0.x_2): a the database, b the lock on the shared
// statement, c the lazy shared statement; k() is the SQL, j() compiles a new statement, m releases one.
package h0;

import java.util.concurrent.atomic.AtomicBoolean;

import no.naiv.tilfluktsrom.data.ShelterDatabase;

public abstract class x_2 {
    public ShelterDatabase a;
    public AtomicBoolean b;
    public kotlin.Lazy<Object> c;

    public abstract String k();

    public final l0.j_2 j() {
        a.a();
        return new l0.j_2(a.e().E().delegate.compileStatement(k()));
    }

    public final void m(l0.j_2 statement) {
        if (statement == c.getValue()) {
            b.set(false);
        }
    }
}
