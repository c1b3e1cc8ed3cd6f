// Stand-in for Kotlin's Function2 (shrunk name E1.p_2): f(x, y) is invoke(x, y).
package E1;

public interface p_2 {
    Object f(Object first, Object second);
}
