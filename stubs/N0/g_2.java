// Stand-in for the location service's Task (shrunk name N0.g_2): a(result) completes it; b queues the listeners
// (N0.f_2) that wait on it, and f() runs them once it is complete.
package N0;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final Queue b = new Queue();
    private boolean complete;
    private Object result;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public void a(Object result) {
        synchronized (this) {
            this.result = result;
            this.complete = true;
        }
        f();
    }

    public void f() {
        if (isComplete()) {
            for (f_2 listener : b.drain()) {
                listener.a(this);
            }
        }
    }

    public static final class Queue {
        private final List<f_2> waiting = new ArrayList<>();

        /**
         * A listener added after completion waits for the next f(); a Google Play services task
         * runs such a listener at once.
         */
        public synchronized void e(f_2 listener) {
            waiting.add(listener);
        }

        synchronized List<f_2> drain() {
            List<f_2> listeners = new ArrayList<>(waiting);
            waiting.clear();
            return listeners;
        }
    }
}
