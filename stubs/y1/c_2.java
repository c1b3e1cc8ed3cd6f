// Stand-in for Kotlin's ContinuationImpl (shrunk name y1.c_2): the real kotlin.coroutines.jvm.internal.ContinuationImpl,
// whose invokeSuspend runs k.
package y1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements w1.d_2 {
    public c_2(w1.d_2 completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
