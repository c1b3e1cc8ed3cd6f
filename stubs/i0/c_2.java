// Stand-in for Room's foreign-key row (shrunk name i0.c_2): c the constraint id, d its sequence, e from, f to;
// ordered by id, then sequence.
package i0;

public final class c_2 implements Comparable<c_2> {
    public final int c;
    public final int d;
    public final String e;
    public final String f;

    public c_2(int id, int sequence, String from, String to) {
        this.c = id;
        this.d = sequence;
        this.e = from;
        this.f = to;
    }

    @Override
    public int compareTo(c_2 other) {
        int byId = Integer.compare(c, other.c);
        return byId != 0 ? byId : Integer.compare(d, other.d);
    }
}
