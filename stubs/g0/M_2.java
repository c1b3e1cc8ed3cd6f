// Stand-in for RecyclerView's AdapterDataObservable (shrunk name g0.M_2): c is notifyItemRangeChanged.
package g0;

import androidx.recyclerview.widget.RecyclerView;

public final class M_2 {
    private final RecyclerView.Adapter<?> adapter;

    public M_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void c(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }
}
