// Stand-in for RecyclerView's AsyncListDiffer (shrunk name g0.g_2), handing on to the real AsyncListDiffer with the
// app's item callback (ShelterListAdapter.DIFF_CALLBACK): f is the current list, d the list listeners, h the main
// thread executor.
package g0;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.ui.ShelterListAdapter;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor h = command -> new Handler(Looper.getMainLooper()).post(command);

    public final List<AsyncListDiffer.ListListener<Object>> d = new CopyOnWriteArrayList<>();
    private final AsyncListDiffer<Object> differ;
    public final List<Object> f = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return differ.getCurrentList().get(index);
        }

        @Override
        public int size() {
            return differ.getCurrentList().size();
        }
    };

    public g_2(ListUpdateCallback updateCallback, B.j_2 config) {
        // The item callback is always ShelterListAdapter.DIFF_CALLBACK, and only the background
        // executor comes from the config. AsyncDifferConfig instead carries its own item callback.
        differ = new AsyncListDiffer<>(updateCallback,
                new AsyncDifferConfig.Builder<Object>((androidx.recyclerview.widget.DiffUtil.ItemCallback) ShelterListAdapter.DIFF_CALLBACK)
                        .setMainThreadExecutor(h)
                        .setBackgroundThreadExecutor(config.a)
                        .build());
        differ.addListListener((previous, current) -> {
            for (AsyncListDiffer.ListListener<Object> listener : d) {
                listener.onCurrentListChanged(previous, current);
            }
        });
    }

    public void submitList(List<?> list, Runnable commitCallback) {
        differ.submitList((List<Object>) list, commitCallback);
    }
}
