// Stand-in for Room's ValidationResult (shrunk name h0.u_2): a whether the schema is valid, b the message if not.
package h0;

public final class u_2 {
    public final boolean a;
    public final String b;

    public u_2(boolean valid, String message) {
        this.a = valid;
        this.b = message;
    }
}
