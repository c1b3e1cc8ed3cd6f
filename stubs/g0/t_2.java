// Stand-in for a RecyclerView pair ordered by a, then b (shrunk name g0.t_2).
package g0;

public final class t_2 {
    public final int a;
    public final int b;

    public t_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
