// Stand-in for Kotlin's SetBuilder (shrunk name u1.h).
package u1;

import java.util.LinkedHashSet;

public final class h extends LinkedHashSet {
}
