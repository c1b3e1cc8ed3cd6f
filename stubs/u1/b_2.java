// Stand-in for Kotlin's ListBuilder (shrunk name u1.b_2): a() is its size.
package u1;

import java.util.ArrayList;

public final class b_2 extends ArrayList {
    public int a() {
        return size();
    }
}
