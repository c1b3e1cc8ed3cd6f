// Stand-in for kotlin.Unit (shrunk name s1.g_2): a is the one instance.
package s1;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
