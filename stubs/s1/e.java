// Stand-in for a Kotlin lazy value (shrunk name s1.e): hands on to kotlin.LazyKt.lazy; a() is the value.
package s1;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class e {
    private final Lazy<Object> value;

    public e(E1.a_2 initializer) {
        value = LazyKt.lazy(initializer::b);
    }

    public Object a() {
        return value.getValue();
    }
}
