// Stand-in for the location service's ListenerKey (shrunk name x0.g_2): the same listener object and type.
package x0;

import java.util.Objects;

public final class g_2 {
    public final Object listener;
    public final String type;

    public g_2(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).listener == listener && ((g_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
