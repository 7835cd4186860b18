/*
 * Handles a tap on a location row's add button. It resolves the row's location and adds its
 * station id to the adapter's selected list while holding adapter.lock. The list is then saved
 * through preferenceControl. Afterwards it signals the homepage through REFRESH_SELECTED_LIST and
 * re-runs the current search filter so the rows are rebuilt.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;
import hko.homepage_v3.management.adapter.LocationManageViewHolder;

/**
 * Click on the add button of a location row: adds its location to the selected locations (at most LOCATION_MAX), saves them, tells the homepage and lists the rows again.
 */
public final class AddButtonClickListener implements View.OnClickListener {
    public final LocationManageAdapter adapter;
    public final LocationManageViewHolder holder;

    public AddButtonClickListener(LocationManageAdapter adapter, LocationManageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A holder that is no longer bound, or is waiting for layout, reports NO_POSITION, and the
        // click is then dropped.
        if (position == RecyclerView.NO_POSITION) return;
        LocationManageAdapterItem item = adapter.items.get(position);
        HomepageLocation location = item.getSearchLocation();
        // Items without a search location are ignored.
        if (location == null) return;
        String id = location.getStationId();
        boolean changed = false;
        // The check, add and save run under the lock that LocationRowsSource also takes while
        // reading selectedStationIds. An id already present or a full list leaves changed false.
        synchronized (adapter.lock) {
            if (!adapter.selectedStationIds.contains(id) && adapter.selectedStationIds.size() < LocationManageAdapter.LOCATION_MAX) {
                adapter.selectedStationIds.add(id);
                adapter.preferenceControl.setHomepageSelectedStationList(adapter.selectedStationIds, true);
                changed = true;
            }
        }
        // The homepage signal and the filter run outside the lock, and only after a real change.
        if (changed) {
            HomepageActivity.REFRESH_SELECTED_LIST.onNext(0L);
            adapter.getFilter().filter(adapter.searchQuery);
        }
    }
}
