// Stand-in for RecyclerView's AdapterListUpdateCallback (shrunk name A0.b_2; kind 29 is that callback): hands each
// update on to the real AdapterListUpdateCallback of the target adapter.
package A0;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class b_2 implements ListUpdateCallback {
    public final int kind;
    private final ListUpdateCallback callback;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.callback = new AdapterListUpdateCallback((RecyclerView.Adapter<?>) target);
    }

    @Override
    public void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
