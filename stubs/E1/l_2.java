// Stand-in for Kotlin's Function1 (shrunk name E1.l_2): h(x) is invoke(x).
package E1;

public interface l_2 {
    Object h(Object value);
}
