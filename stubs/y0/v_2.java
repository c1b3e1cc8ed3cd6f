// Stand-in for the location service's Preconditions (shrunk name y0.v_2): e is checkNotNull.
package y0;

public final class v_2 {
    private v_2() {
    }

    public static Object e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
