/*
 * Holds the six views of one shelter row, so a row is bound by setting fields instead of searching
 * its view tree each time; the views are passed in, not looked up here.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one shelter row (layout item_shelter). */
public final class ShelterItemBinding {
    public final LinearLayout root;
    public final TextView insideLabel;
    public final TextView shelterName;
    public final TextView shelterCapacity;
    public final TextView shelterDistance;
    public final TextView shelterAddress;

    /**
     * Stores the views as given. All parameters but root share the TextView type, so callers must
     * pass them in exactly this order.
     */
    public ShelterItemBinding(LinearLayout root, TextView insideLabel, TextView shelterName, TextView shelterCapacity,
            TextView shelterDistance, TextView shelterAddress) {
        this.root = root;
        this.insideLabel = insideLabel;
        this.shelterName = shelterName;
        this.shelterCapacity = shelterCapacity;
        this.shelterDistance = shelterDistance;
        this.shelterAddress = shelterAddress;
    }
}
