// Stand-in for Kotlin's Function0 (shrunk name E1.a_2): b() is invoke().
package E1;

public interface a_2 {
    Object b();
}
