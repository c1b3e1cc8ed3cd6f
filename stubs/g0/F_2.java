// Stand-in for ListAdapter's list listener (shrunk name g0.F_2): tells the adapter the list changed; this adapter
// has no hook for it, as ListAdapter's onCurrentListChanged is empty by default.
package g0;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class F_2 implements AsyncListDiffer.ListListener<Object> {
    public final RecyclerView.Adapter<?> adapter;

    public F_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
    }
}
