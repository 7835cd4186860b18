/*
 * Click listener for a row in LocationManageAdapter, where kind picks the action. Kind 0 measures
 * the list and the row on the calling thread, then runs a BackgroundTask through a CallableSource.
 * A ScrollPositionCallback receives those measurements, and the subscription is registered in the
 * activity's disposables. Kind 1 adds the row's location id to selectedIds, and any other kind
 * removes it. Both kinds decide and persist under the adapter's lock, then post 0L on
 * HomepageActivity.updateSubject and reload the list once the lock is released.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.management.LocationManageActivity;

public final class HomepageLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final LocationManageAdapter owner;
    public final LocationViewHolder viewHolder;

    public HomepageLocationClickListener(LocationManageAdapter locationManageAdapter, LocationViewHolder locationViewHolder, int i) {
        this.kind = i;
        this.owner = locationManageAdapter;
        this.viewHolder = locationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LocationManageAdapter locationManageAdapter = this.owner;
                BaseViewHolder baseViewHolder = this.viewHolder;
                // The extent, height, top and index are captured before the asynchronous work
                // starts, so the callback uses the values from the moment of the click.
                int computeVerticalScrollExtent = locationManageAdapter.recyclerView.computeVerticalScrollExtent();
                View view2 = baseViewHolder.e;
                int height = view2.getHeight();
                int top = view2.getTop();
                int c = baseViewHolder.c();
                z50 compositeDisposable = locationManageAdapter.activity.disposables;
                c73 h = new CallableSource(new BackgroundTask(13, locationManageAdapter, baseViewHolder), 1).m(g24.b).h(m9.a());
                CallbackObserver callbackObserver = new CallbackObserver(new ScrollPositionCallback(locationManageAdapter, height, top, computeVerticalScrollExtent, c, 1), RxFunctions.g, RxFunctions.e);
                h.k(callbackObserver);
                // Registering the observer in the activity's disposables ties the subscription to
                // that collection.
                compositeDisposable.a(callbackObserver);
                return;
            case 1:
                LocationManageAdapter locationManageAdapter2 = this.owner;
                BaseViewHolder viewHolder2 = this.viewHolder;
                boolean added;
                boolean reachedMax;
                // Only the decision and the save happen under the lock; the toast and the reload
                // run after it is released.
                synchronized (locationManageAdapter2.lock) {
                    int c2 = viewHolder2.c();
                    // A negative or out-of-range row index leaves both flags false, so the click
                    // does nothing.
                    if (c2 >= 0 && c2 < locationManageAdapter2.orderedLocations.size()) {
                        HomepageLocation homepageLocation = ((ItemViewModel) locationManageAdapter2.orderedLocations.get(c2)).location;
                        // A row without a location yields "", which the isNotEmpty check below
                        // rejects.
                        String locationId = homepageLocation != null ? homepageLocation.getLocationId() : "";
                        // The cap is checked before the id itself: with 8 ids already selected,
                        // every add click shows the warning, even for an id that is already in the
                        // set.
                        if (locationManageAdapter2.selectedIds.size() >= 8) {
                            added = false;
                            reachedMax = true;
                        } else if (StringUtils3.isNotEmpty(locationId) && !locationManageAdapter2.selectedIds.contains(locationId) && locationManageAdapter2.selectedIds.add(locationId)) {
                            locationManageAdapter2.filteredIds.remove(locationId);
                            locationManageAdapter2.locationRepository.saveLocationIds(locationManageAdapter2.selectedIds);
                            added = true;
                            reachedMax = false;
                        } else {
                            added = false;
                            reachedMax = false;
                        }
                    } else {
                        added = false;
                        reachedMax = false;
                    }
                }
                if (reachedMax) {
                    LocationManageActivity locationManageActivity = locationManageAdapter2.activity;
                    // The warning is skipped when the adapter has no activity to show a toast in.
                    if (locationManageActivity != null) {
                        Toast.makeText(locationManageActivity, locationManageAdapter2.strings.getLocalizedString("homepage_add_page_max_warning_"), 0).show();
                        return;
                    }
                    return;
                } else if (added) {
                    HomepageActivity.updateSubject.onNext(0L);
                    locationManageAdapter2.loadLocations(false);
                    return;
                } else {
                    return;
                }
            default:
                LocationManageAdapter locationManageAdapter3 = this.owner;
                int c3 = this.viewHolder.c();
                boolean removed = false;
                synchronized (locationManageAdapter3.lock) {
                    if (c3 >= 0 && c3 < locationManageAdapter3.orderedLocations.size()) {
                        HomepageLocation homepageLocation2 = ((ItemViewModel) locationManageAdapter3.orderedLocations.get(c3)).location;
                        String locationId2 = homepageLocation2 != null ? homepageLocation2.getLocationId() : "";
                        // Removal is the mirror image: the id must be present, it returns to
                        // filteredIds, and the reduced set is saved.
                        if (StringUtils3.isNotEmpty(locationId2) && locationManageAdapter3.selectedIds.contains(locationId2) && locationManageAdapter3.selectedIds.remove(locationId2)) {
                            locationManageAdapter3.filteredIds.add(locationId2);
                            locationManageAdapter3.locationRepository.saveLocationIds(locationManageAdapter3.selectedIds);
                            removed = true;
                        }
                    }
                }
                if (removed) {
                    HomepageActivity.updateSubject.onNext(0L);
                    locationManageAdapter3.loadLocations(true);
                    return;
                }
                return;
        }
    }
}
