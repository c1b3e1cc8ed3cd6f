// Stand-in for androidx ViewCompat's per-view map (shrunk name L.U_2).
package L;

import java.util.WeakHashMap;

public final class U_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private U_2() {
    }
}
