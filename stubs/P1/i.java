// Stand-in for kotlinx.coroutines' ChannelResult.Failed (shrunk name P1.i): a send that did not take place.
package P1;

public final class i {
    public final Throwable a;

    public i(Throwable cause) {
        this.a = cause;
    }
}
