// Stand-in for AsyncDifferConfig.Builder's shared diff executor (shrunk name g0.c_2): a the lock, b the executor.
package g0;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    public static final Object a = new Object();
    public static ExecutorService b;

    private c_2() {
    }
}
