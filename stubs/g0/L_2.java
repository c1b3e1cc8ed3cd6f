// Stand-in for RecyclerView.Adapter under its shrunk member names (g0.L_2), on the real androidx RecyclerView:
// a() is getItemCount, c onBindViewHolder, d onCreateViewHolder, field a its observable.
package g0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class L_2 extends RecyclerView.Adapter<j0_2> {
    public final M_2 a = new M_2(this);

    public abstract int a();

    public abstract void c(j0_2 holder, int position);

    public abstract j0_2 d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(j0_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final j0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        j0_2 holder = d(parent);
        // RecyclerView hands itself in as the parent
        holder.r = (RecyclerView) parent;
        return holder;
    }
}
