/*
 * One callback that serves the warning details screen in three roles. onSelect builds a custom tab
 * view with the warning icon and description for a position. accept jumps the pager to an index
 * or, in mode 1, loads fresh data. run stops the refresh timer.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;
import hko.warningdetails.WarningDetailsActivity;
import hko.warningdetails.adapter.WarningDetailsItem;

import java.util.ArrayList;

public final class WarningDetailsCallback implements Task2, Consumer3, OnSelectListener {
   public final int mode;
   public final WarningDetailsActivity activity;

   public WarningDetailsCallback(WarningDetailsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onSelect(wi4 tab, int position) {
      WarningDetailsActivity activity = this.activity;
      int invalidId = WarningDetailsActivity.INVALID_ID;

      // Any exception is swallowed; a failure before the assignment below leaves the tab without
      // the new custom view.
      try {
         View tabView = activity.getLayoutInflater().inflate(R.layout.warning_details_tab_item_layout, null, false);
         AppCompatImageView icon = (AppCompatImageView)tabView.findViewById(R.id.icon);
         // Without an icon view the tab still gets the inflated layout, just with no image or
         // description.
         if (icon != null) {
            WarningItem warning = ((WarningDetailsItem)((ArrayList)activity.adapter.items).get(position)).getWarning();
            icon.setImageResource(warning.iconResId);
            icon.setContentDescription(WarningDescriptions.getDescription(activity.context, warning.name));
         }

         tab.customView = tabView;
         // The updater is optional and, when present, is called after the custom view is assigned.
         TabUpdater updater = tab.updater;
         if (updater != null) {
            updater.update();
         }
      } catch (Exception ignored) {
      }

   }

   @Override
   public void accept(Object value) {
      switch(this.mode) {
      // Written first, this branch handles every mode except 1 and treats the value as an index.
      default: {
         Integer index = (Integer)value;
         WarningDetailsActivity activity = this.activity;
         int invalidId = WarningDetailsActivity.INVALID_ID;
         // Null or out-of-range indices are ignored; e.g. index 3 with three items is dropped.
         if (index != null && index >= 0 && index < ((ArrayList)activity.adapter.items).size()) {
            // hasLoaded is false during setCurrentItem and set back to true afterwards.
            activity.hasLoaded = false;
            activity.binding.pager.setCurrentItem(index, false);
            activity.hasLoaded = true;
         }
         break;
      }
      case 1: {
         WarningDetailsData data = (WarningDetailsData)value;
         WarningDetailsActivity activity = this.activity;
         activity.viewModel.titleData.setValue(data.title);
         activity.viewModel.itemsData.setValue(data.items);
         PageFragmentAdapter adapter = activity.adapter;
         ArrayList items = data.items;
         // Clearing and refilling happen under the adapter's lock, so code that synchronizes on
         // the adapter never sees a half-filled list.
         synchronized(adapter) {
            ((ArrayList)adapter.items).clear();
            ((ArrayList)adapter.items).addAll(items);
         }

         // Notification runs after the lock is released.
         activity.adapter.notifyDataChanged();
         WarningDetailsViewModel viewModel = activity.viewModel;
         // Stamps the update time in epoch milliseconds, then starts the refresh timer.
         long now = System.currentTimeMillis();
         viewModel.lastUpdatedData.setValue(now);
         activity.refreshTimer.start();
      }
      }

   }

   @Override
   public void run() {
      int invalidId = WarningDetailsActivity.INVALID_ID;
      // Stops the timer that a data load starts.
      this.activity.refreshTimer.stop();
   }
}
