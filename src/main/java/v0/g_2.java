package v0;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.ShelterListItem;

/** The shelter rows' item diff callback (shrunk name v0.g_2): the same shelter is the same row. */
public final class g_2 extends DiffUtil.ItemCallback<ShelterListItem> {
    @Override
    public boolean areItemsTheSame(ShelterListItem oldItem, ShelterListItem newItem) {
        return oldItem.shelterWithDistance.shelter.romnr == newItem.shelterWithDistance.shelter.romnr;
    }

    @Override
    public boolean areContentsTheSame(ShelterListItem oldItem, ShelterListItem newItem) {
        return oldItem.equals(newItem);
    }
}
