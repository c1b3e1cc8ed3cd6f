// Stand-in for Kotlin's Lambda base class (shrunk name F1.i): kotlin.jvm.internal.Lambda with its arity.
package F1;

public abstract class i extends kotlin.jvm.internal.Lambda<Object> {
    public i(int arity) {
        super(arity);
    }
}
