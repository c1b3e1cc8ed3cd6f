// Stand-in for a shrunk initializer lambda (androidx.lifecycle.Q_2); kind 3 creates the shared statement of an
// h0.x_2 (its j()); it is a Kotlin Function0.
package androidx.lifecycle;

public final class Q_2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public Q_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((h0.x_2) target).j();
    }
}
