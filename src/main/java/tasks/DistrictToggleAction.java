/*
 * Toggles an entire district in the location list, flipping one visibility flag on every
 * unselected row of the clicked item's district. While the adapter is searching, the search flag
 * is used; otherwise the normal flag is used. The other flag is left as it was.
 */
package tasks;

import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;

import io.reactivex.functions.Action;

/**
 * Arrow of a district header (kind 1): expands or collapses the district, i.e. the header and every listed location
 * of that district; searching keeps its own expanded state.
 */
public final class DistrictToggleAction implements Action {
    public final LocationManageAdapter adapter;
    public final LocationManageAdapterItem item;
    public final int kind;

    public DistrictToggleAction(LocationManageAdapter adapter, LocationManageAdapterItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Rows without a search location have no district, so nothing is toggled for them.
        if (item == null || item.getSearchLocation() == null) return;
        boolean searching = adapter.isSearching();
        // The new value is the inverse of the clicked item's own flag. For example, if that item
        // is visible, every matching row is set hidden.
        boolean visible = !(searching ? item.isOnSearchItemVisible() : item.isItemVisible());
        String district = item.getSearchLocation().getDistrictId();
        // The lock is held while walking adapter.items, so other code that takes the same lock
        // waits until every row is updated.
        synchronized (adapter.lock) {
            for (LocationManageAdapterItem row : adapter.items) {
                // Selected rows keep their state. String.valueOf turns a null district id into
                // "null", so two null ids count as the same district.
                if (row.getSearchLocation() != null && !row.isItemSelected()
                        && String.valueOf(district).equals(String.valueOf(row.getSearchLocation().getDistrictId()))) {
                    if (searching) {
                        row.setOnSearchItemVisible(visible);
                    } else {
                        row.setItemVisible(visible);
                    }
                }
            }
        }
    }
}
