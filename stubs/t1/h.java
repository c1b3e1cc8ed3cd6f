// Stand-in for Kotlin's ArraysKt (shrunk name t1.h): Z is asList.
package t1;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class h {
    private h() {
    }

    public static List Z(Object[] items) {
        return ArraysKt.asList(items);
    }
}
