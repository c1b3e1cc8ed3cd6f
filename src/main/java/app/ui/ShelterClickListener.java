/*
 * Row click handler that gives haptic feedback and moves the adapter's selection to the tapped
 * row. It redraws the old and new rows, then passes that row's ShelterWithDistance to the
 * adapter's onSelect.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.location.ShelterWithDistance;

public final class ShelterClickListener implements View.OnClickListener {
   public final ShelterViewHolder holder;
   public final ShelterListAdapter adapter;

   public ShelterClickListener(ShelterViewHolder holder, ShelterListAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   public void onClick(View view) {

      ShelterViewHolder holderLocal = this.holder;
      ShelterListAdapter adapterLocal = this.adapter;

      Intrinsics.checkNotNullParameter(holderLocal, "this$0");
      Intrinsics.checkNotNullParameter(adapterLocal, "this$1");
      view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

      RecyclerView recyclerView = (RecyclerView) holderLocal.itemView.getParent();
      int position;
      if (recyclerView == null) {
         position = -1;
      } else {
         // The position is -1 when the row is detached or its position is unknown; the click then
         // does nothing past the haptic feedback.
         position = recyclerView.getChildAdapterPosition(holderLocal.itemView);
      }
      if (position != -1) {

         int oldSelected = adapterLocal.selectedPosition;
         adapterLocal.selectedPosition = position;
         // Both rows rebind so their alpha and selected state follow; moving from row 2 to row 5
         // refreshes both, and tapping the selected row refreshes it twice.
         adapterLocal.notifyItemRangeChanged(oldSelected, 1);
         adapterLocal.notifyItemRangeChanged(position, 1);

         ShelterWithDistance swd =
            ((ShelterListItem)adapterLocal.differ.f.get(position)).shelterWithDistance;

         adapterLocal.onSelect.invoke(swd);
      }
   }
}
