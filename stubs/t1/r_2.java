// Stand-in for Kotlin's EmptyMap (shrunk name t1.r_2): c is the empty map.
package t1;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class r_2 {
    public static final Map c = MapsKt.emptyMap();

    private r_2() {
    }
}
