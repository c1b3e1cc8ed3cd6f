/*
 * Lets DiffUtil pair rows across list updates: two rows are one item when their shelters share a
 * romnr, and an item is rebound when ShelterListItem.equals reports a change.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

/** The shelter rows' item diff callback: the same shelter is the same row. */
public final class ShelterDiffCallback extends DiffUtil.ItemCallback<ShelterListItem> {
    @Override
    public boolean areItemsTheSame(ShelterListItem oldItem, ShelterListItem newItem) {
        return oldItem.shelterWithDistance.shelter.romnr == newItem.shelterWithDistance.shelter.romnr;
    }

    @Override
    public boolean areContentsTheSame(ShelterListItem oldItem, ShelterListItem newItem) {
        return oldItem.equals(newItem);
    }
}
