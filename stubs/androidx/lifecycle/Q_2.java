// Stand-in for a shrunk initializer lambda (androidx.lifecycle.Q_2); kind 3 creates the shared statement of an
// h0.x_2 (its j()).
package androidx.lifecycle;

public final class Q_2 implements E1.a_2 {
    public final int kind;
    public final Object target;

    public Q_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        return ((h0.x_2) target).j();
    }
}
