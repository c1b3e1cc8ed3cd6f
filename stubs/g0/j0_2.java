// Stand-in for RecyclerView.ViewHolder (shrunk name g0.j0_2): r is the RecyclerView that owns it.
package g0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class j0_2 extends RecyclerView.ViewHolder {
    public RecyclerView r;

    public j0_2(View itemView) {
        super(itemView);
    }
}
