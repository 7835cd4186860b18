/*
 * Runs one of two refresh actions on its LocationViewModel, chosen by mode, and as a listener
 * tells that owner its data changed. Mode 0 rebuilds the owner's location maps and selection under
 * the owner's lock and then updates its items. Every other mode calls refresh(false).
 */
package unnamed;

import hko.homepage_v3.common.model.HomepageLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationRefreshTask implements ActionListener, Listener {
    public final int mode;
    public final LocationViewModel owner;

    public LocationRefreshTask(LocationViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Any delivered value, which must be a List for the cast, just triggers onDataChanged on the
     * owner.
     */
    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        this.owner.onDataChanged();
    }

    @Override
    public final void run() {
        List<HomepageLocation> allLocation;
        ArrayList selectedIds;
        int i = this.mode;
        LocationViewModel locationViewModel = this.owner;
        switch (i) {
            case 0:
                // Source data, selected ids and language are loaded before the lock is taken, so
                // only the rebuild blocks other users of the lock.
                allLocation = HomepageLocation.create(locationViewModel.locationSource);
                selectedIds = locationViewModel.locationRepository.getSelectedLocationIds();
                locationViewModel.language = locationViewModel.locationRepository.getLanguage();
                synchronized (locationViewModel.lock) {
                    locationViewModel.orderedLocations.clear();
                    locationViewModel.locations.clear();
                    locationViewModel.locationsById.clear();
                    for (HomepageLocation homepageLocation : allLocation) {
                        locationViewModel.locations.put(homepageLocation.getLocationId(), homepageLocation);
                        // Each district gets one type-4 entry, built from the first location seen
                        // in it, and each location gets a type-1 entry under its own id. Both
                        // kinds share one map, so an id used as both keeps only one entry.
                        if (!locationViewModel.locationsById.containsKey(homepageLocation.getDistrictId())) {
                            locationViewModel.locationsById.put(homepageLocation.getDistrictId(), new ItemViewModel(4, homepageLocation));
                        }
                        locationViewModel.locationsById.put(homepageLocation.getLocationId(), new ItemViewModel(1, homepageLocation));
                    }
                    locationViewModel.selectedIds.clear();
                    Iterator it = selectedIds.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // Keeps a saved id, in saved order, only if it names a loaded location and
                        // is neither wohk nor Current, so stale ids drop out.
                        if (!("wohk").contentEquals(str) && !("Current").contentEquals(str) && locationViewModel.locations.containsKey(str)) {
                            locationViewModel.selectedIds.add(str);
                        }
                    }
                    locationViewModel.updateItems();
                }
                return;
            default:
                locationViewModel.refresh(false);
                return;
        }
    }
}
