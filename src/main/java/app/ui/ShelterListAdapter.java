/*
 * RecyclerView adapter that shows ShelterListItem rows from the differ's current list and marks
 * one row as selected. The constructor builds the differ on a background executor that every
 * adapter shares. onCreateViewHolder inflates each row and checks its views. onBindViewHolder
 * fills the text, visibility, accessibility text and selection look, then attaches a
 * ShelterClickListener, which updates selectedPosition and calls onSelect.
 */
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
import no.naiv.tilfluktsrom.R;

public final class ShelterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the current list in its f field, which getItemCount, onBindViewHolder and the click
     * listener all read.
     */
    public final g0.g_2 differ;
    /**
     * Called with the tapped row's ShelterWithDistance.
     */
    public final Function1<Object, Object> onSelect;

    public static final ShelterDiffCallback DIFF_CALLBACK = new ShelterDiffCallback();

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }
    /**
     * Starts at 0, so the first row looks selected until a click moves it; ShelterClickListener
     * writes this field directly.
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
        // The name row shows the shelter's adresse field, the same value that is passed to the
        // address line below.
        String shelterName = swd.shelter.adresse;
        ((TextView) binding.shelterName).setText(shelterName);
        ((TextView) binding.shelterDistance).setText(ShelterRowUtils.formatDistance(swd.distanceMeters));
        ((TextView) binding.shelterCapacity).setText(context.getString(R.string.capacity_places, new Object[]{swd.shelter.plasser}));
        Object[] array = new Object[1];
        Shelter shelter2 = swd.shelter;
        array[0] = shelter2.adresse;
        ((TextView) binding.shelterAddress).setText(context.getString(R.string.shelter_info, array));
        ((TextView) binding.insideLabel).setVisibility(item.isOutsideNearest ? View.VISIBLE : View.GONE);
        // The accessibility description repeats the address, distance and capacity in one string;
        // for an outside-nearest row it becomes outside_nearest + ". " + that text.
        String distance = ShelterRowUtils.formatDistance(swd.distanceMeters);
        String desc = context.getString(R.string.shelter_row_description, new Object[]{shelter2.adresse, distance, shelter2.plasser});
        Intrinsics.checkNotNullExpressionValue(desc, "getString(...)");

        if (item.isOutsideNearest) {
            desc = context.getString(R.string.outside_nearest) + ". " + desc;
        }

        View view = (LinearLayout) binding.root;
        view.setContentDescription(desc);
        view.setSelected(isSelected);
        // The selected row is fully opaque, and every other row is drawn at 0.7 alpha.
        view.setAlpha(isSelected ? 1.0f : 0.7f);

        // A new listener on each bind ties the click to this holder; the position is read at click
        // time, not captured here.
        view.setOnClickListener(new ShelterClickListener(holder, holder.adapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelter, parent, false);
        // id tracks the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.insideLabel;

        TextView insideLabel = (TextView) ShelterRowUtils.findChildViewById(view, id);
        if (insideLabel != null) {
            id = R.id.shelterName;
            TextView shelterName = (TextView) ShelterRowUtils.findChildViewById(view, R.id.shelterName);
            if (shelterName != null) {
                id = R.id.shelterCapacity;
                TextView shelterCapacity = (TextView) ShelterRowUtils.findChildViewById(view, R.id.shelterCapacity);
                if (shelterCapacity != null) {
                    id = R.id.shelterDistance;
                    TextView shelterDistance = (TextView) ShelterRowUtils.findChildViewById(view, R.id.shelterDistance);
                    if (shelterDistance != null) {
                        id = R.id.shelterAddress;
                        TextView shelterAddress = (TextView) ShelterRowUtils.findChildViewById(view, R.id.shelterAddress);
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

        // Reached when any of the five views is missing; for example, a layout without
        // shelterCapacity fails with that view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    public ShelterListAdapter(Function1<Object, Object> onSelect) {
        super();
        F_2 listener = new F_2(this);
        Object defaults = g0.g_2.h;
        A0.b_2 updateCallback = new A0.b_2(29, this);

        // Shared background executor, created once
        synchronized (g0.c_2.a) {
            // The check runs under the lock on g0.c_2.a, so concurrent constructors create only
            // one pool of two threads, and all later adapters reuse it.
            if (g0.c_2.b == null) {
                g0.c_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = g0.c_2.b;

        g0.g_2 differ = new g0.g_2(updateCallback,
                new j_2(executor));
        this.differ = differ;
        // Registers the F_2 listener built around this adapter with the differ.
        this.differ.d.add(listener);
        this.onSelect = onSelect;
    }
}
