/*
 * Row holder that keeps the item's view binding and its adapter; the binding's root LinearLayout
 * becomes itemView, and the adapter is handed to each ShelterClickListener.
 */
package app.ui;

import android.widget.LinearLayout;

import app.databinding.ShelterItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ShelterViewHolder extends RecyclerView.ViewHolder {
   public final ShelterListAdapter adapter;
   public final ShelterItemBinding binding;

   public ShelterViewHolder(ShelterListAdapter adapter, ShelterItemBinding binding) {
      super((LinearLayout)binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

}
