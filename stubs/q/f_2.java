// Stand-in for a shrunk library item ordered by d (q.f_2).
package q;

public final class f_2 {
    public final int d;

    public f_2(int d) {
        this.d = d;
    }
}
