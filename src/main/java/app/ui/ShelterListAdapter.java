package app.ui;

import B.j_2;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ShelterItemBinding;
import app.location.ShelterWithDistance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g0.F_2;

import no.naiv.tilfluktsrom.data.Shelter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Adapter for shelter rows. The current list lives in differ, and selectedPosition marks the one
 * highlighted row.
 */
public final class ShelterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final g0.g_2 differ;
    public final Function1<Object, Object> onSelect;

    public static final v0.g_2 DIFF_CALLBACK = new v0.g_2();

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    public int selectedPosition = 0;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShelterViewHolder holder = (ShelterViewHolder) viewHolder;
        Object obj = this.differ.f.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");

        ShelterListItem item = (ShelterListItem) obj;
        boolean isSelected = (position == this.selectedPosition);
        Context context = ((LinearLayout) holder.binding.root).getContext();
        ShelterWithDistance swd = item.shelterWithDistance;

        ShelterItemBinding binding = holder.binding;
        String shelterName = swd.shelter.adresse;
        ((TextView) binding.shelterName).setText(shelterName);
        ((TextView) binding.shelterDistance).setText(k2.d_2.u(swd.distanceMeters));
        ((TextView) binding.shelterCapacity).setText(context.getString(2131689767, new Object[]{swd.shelter.plasser}));
        Object[] array = new Object[1];
        Shelter shelter2 = swd.shelter;
        array[0] = shelter2.adresse;
        ((TextView) binding.shelterAddress).setText(context.getString(2131689769, array));
        ((TextView) binding.insideLabel).setVisibility(item.isOutsideNearest ? View.VISIBLE : View.GONE);
        String distance = k2.d_2.u(swd.distanceMeters);
        String desc = context.getString(2131689600, new Object[]{shelter2.adresse, distance, shelter2.plasser});
        Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");

        // The outside-nearest label is prefixed, so the content description announces it before
        // the shelter details.
        if (item.isOutsideNearest) {
            desc = context.getString(2131689768) + ". " + desc;
        }

        View view = (LinearLayout) binding.root;
        view.setContentDescription(desc);
        view.setSelected(isSelected);
        // Unselected rows are dimmed to 70% opacity.
        view.setAlpha(isSelected ? 1.0f : 0.7f);

        // A new listener is made on each bind and reads the holder's position at click time, not
        // the bound position.
        view.setOnClickListener(new ShelterClickListener(holder, holder.adapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(2131427378, parent, false);
        // index tracks the view being looked up, so the exception below names the first missing
        // one.
        int index = 2131231094;

        TextView insideLabel = (TextView) k2.d_2.t(view, (int) index);
        if (insideLabel != null) {
            index = 2131231155;
            TextView shelterName = (TextView) k2.d_2.t(view, 2131231155);
            if (shelterName != null) {
                index = 2131231156;
                TextView shelterCapacity = (TextView) k2.d_2.t(view, 2131231156);
                if (shelterCapacity != null) {
                    index = 2131231157;
                    TextView shelterDistance = (TextView) k2.d_2.t(view, 2131231157);
                    if (shelterDistance != null) {
                        index = 2131231159;
                        TextView shelterAddress = (TextView) k2.d_2.t(view, 2131231159);
                        if (shelterAddress != null) {
                            ShelterItemBinding binding =
                                    new ShelterItemBinding((LinearLayout) view,
                                            insideLabel,
                                            shelterName,
                                            shelterCapacity,
                                            shelterDistance,
                                            shelterAddress);

                            return new ShelterViewHolder(this, binding);
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing from the row layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));

    }

    public ShelterListAdapter(Function1<Object, Object> onSelect) {
        super();
        F_2 listener = new F_2(this);
        Object defaults = g0.g_2.h;
        A0.b_2 updateCallback = new A0.b_2(29, this);

        // Shared background executor, created once
        synchronized (g0.c_2.a) {
            if (g0.c_2.b == null) {
                g0.c_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = g0.c_2.b;

        g0.g_2 differ = new g0.g_2(updateCallback,
                new j_2(executor));
        this.differ = differ;
        this.differ.d.add(listener);
        this.onSelect = onSelect;
    }
}
