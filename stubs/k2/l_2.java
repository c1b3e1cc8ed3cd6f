// Stand-in for Kotlin's list builder finish (shrunk name k2.l_2): e(builder) is the built list.
package k2;

public final class l_2 {
    private l_2() {
    }

    public static u1.b_2 e(u1.b_2 builder) {
        // Unlike Kotlin's build, this leaves the list writable.
        return builder;
    }
}
