// Stand-in for Kotlin's MapBuilder (shrunk name u1.e): put entries, then b() builds the read-only map.
package u1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class e extends LinkedHashMap {
    public Map b() {
        // The builder stays writable behind this view; Kotlin's build freezes the builder itself.
        return Collections.unmodifiableMap(this);
    }
}
