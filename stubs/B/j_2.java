// Stand-in for RecyclerView's AsyncDifferConfig (shrunk name B.j_2): a is the background diff executor.
package B;

import java.util.concurrent.Executor;

public final class j_2 {
    public final Executor a;

    public j_2(Executor backgroundExecutor) {
        this.a = backgroundExecutor;
    }
}
