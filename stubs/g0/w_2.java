// Stand-in for RecyclerView's GapWorker.Task (shrunk name g0.w_2): a immediate, b view velocity, c distance to the
// item, d the RecyclerView.
package g0;

import androidx.recyclerview.widget.RecyclerView;

public final class w_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
