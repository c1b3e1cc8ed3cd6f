// Stand-in for Kotlin's CollectionsKt (shrunk name t1.i): Z is toList.
package t1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i {
    private i() {
    }

    public static List Z(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
