/*
 * Emits a single list of manager rows and then completes. The list is read under adapter.lock from
 * selectedStationIds, displayedStationIds and locationMap. Row objects come from adapter.itemMap
 * through getItem and are reused between builds. Each build sets the row's type again, so a
 * location moving between selected and listed keeps the same item.
 */
package listeners;

import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the location list: the "added" header and the selected locations in their order, then the
 * "search results" header and the listed (unselected) locations under a header per district. Rows are kept in the
 * adapter's itemMap (district headers under "district_" + id), so their expanded state survives a rebuild.
 */
public final class LocationRowsSource implements ObservableOnSubscribe<List<LocationManageAdapterItem>> {
    public final LocationManageAdapter adapter;
    public final boolean showProgress;

    public LocationRowsSource(LocationManageAdapter adapter, boolean showProgress) {
        this.adapter = adapter;
        this.showProgress = showProgress;
    }

    @Override
    public void subscribe(ObservableEmitter<List<LocationManageAdapterItem>> emitter) {
        List<LocationManageAdapterItem> rows = new ArrayList<>();
        // All shared lists and maps are read under adapter.lock, the lock the add and remove
        // listeners hold when they change selectedStationIds.
        synchronized (adapter.lock) {
            rows.add(LocationManageAdapterItem.createAddedHeader());
            for (String id : adapter.selectedStationIds) {
                HomepageLocation location = adapter.locationMap.get(id);
                // Ids with no entry in locationMap get no row.
                if (location != null) {
                    LocationManageAdapterItem item = getItem(location);
                    item.setType(LocationManageAdapterItem.Type.ITEM_SELECTED);
                    rows.add(item);
                }
            }
            rows.add(LocationManageAdapterItem.createSearchResultHeader());
            List<HomepageLocation> listed = new ArrayList<>();
            for (String id : adapter.displayedStationIds) {
                HomepageLocation location = adapter.locationMap.get(id);
                if (location != null) {
                    listed.add(location);
                }
            }
            // Sorting by district id puts each district's locations next to each other, so the
            // loop below adds one header per run. String.valueOf turns a null id into "null"
            // instead of throwing. List.sort is stable, so locations within a district keep their
            // displayed order. For example, districts B, A, B sort to A, B, B and produce the
            // headers A then B.
            listed.sort((a, b) -> String.valueOf(a.getDistrictId()).compareTo(String.valueOf(b.getDistrictId())));
            String district = null;
            for (HomepageLocation location : listed) {
                // The first location opens a header because district starts as null. Each later
                // location opens one only when its district differs from the previous one.
                if (district == null || !district.equals(location.getDistrictId())) {
                    district = location.getDistrictId();
                    String key = "district_" + district;
                    LocationManageAdapterItem header = adapter.itemMap.get(key);
                    // A district header is created the first time it is needed and reused by later
                    // builds.
                    if (header == null) {
                        header = LocationManageAdapterItem.createDistrictHeader(location);
                        adapter.itemMap.put(key, header);
                    }
                    rows.add(header);
                }
                LocationManageAdapterItem item = getItem(location);
                item.setType(LocationManageAdapterItem.Type.ITEM_UNSELECTED);
                rows.add(item);
            }
        }
        // Emission happens after the lock is released.
        emitter.onNext(rows);
        emitter.onComplete();
    }

    /**
     * Returns the cached item for the station id, creating and storing one on first use. The
     * caller sets its type. Both callers here hold adapter.lock, because itemMap is shared.
     */
    public LocationManageAdapterItem getItem(HomepageLocation location) {
        LocationManageAdapterItem item = adapter.itemMap.get(location.getStationId());
        if (item == null) {
            item = LocationManageAdapterItem.create(location);
            adapter.itemMap.put(location.getStationId(), item);
        }
        return item;
    }
}
