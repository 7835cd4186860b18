/*
 * RecyclerView adapter for the location management list, which can also be filtered. Rows come
 * from orderedLocations, which getItemCount and onBindViewHolder read under a shared lock. Each
 * created row gets click and touch handlers that carry the row holder and an action code.
 * loadLocations builds the list off the main thread, delivers it on the main thread and registers
 * the subscription with the activity's disposables. Searching works on the full location map:
 * filterLocations and selectUnselected rebuild filteredIds from the locations whose ids are not in
 * selectedIds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.management.LocationManageActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class LocationManageAdapter extends Binding implements Filterable {
    public final LocationManageActivity activity;
    public final LocalizedStrings strings;
    public final LinearLayoutManager layoutManager;
    /**
     * Search text compared against lowercased names. It must be non-null before filterLocations
     * runs, because String.contains throws on null. Letters only match if the keyword is lowercase
     * too.
     */
    public String keyword;
    public final LocationFilter filter;
    public final FilterDelegate filterDelegate;
    /**
     * Result of the search, rebuilt from scratch on each filter pass; the set drops duplicate ids.
     */
    public final LinkedHashSet filteredIds;
    public final LayoutInflater inflater;
    public String language = "en";
    public final HashMap locations;
    public final HashMap locationsById;
    public final RecyclerView recyclerView;
    public final SettingsStore locationRepository;
    /**
     * Ids that are already chosen; both filter passes skip them.
     */
    public final LinkedHashSet selectedIds;
    public final LinkedList orderedLocations;
    /**
     * Guards orderedLocations for the row count and for binding.
     */
    public final Object lock = new Object();

    @Override
    public final int getItemCount() {
        synchronized (this.lock) {
            return this.orderedLocations.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase baseViewHolder, int i) {
        LocationItemHolder locationItemHolder = (LocationItemHolder) baseViewHolder;
        synchronized (this.lock) {
            // The row's model is the item at the same position in orderedLocations.
            locationItemHolder.binding.setViewModel((ItemViewModel) this.orderedLocations.get(i));
            locationItemHolder.binding.setAdapter(this);
            locationItemHolder.binding.getClass();
            // Content descriptions for the drag handle and the add and remove buttons are set on
            // every bind, from the current localized strings.
            locationItemHolder.binding.dragHandle.setContentDescription(this.strings.get("base_drag_"));
            locationItemHolder.binding.addButton.setContentDescription(this.strings.get("base_add_"));
            locationItemHolder.binding.removeButton.setContentDescription(this.strings.get("base_remove_"));
            // Runs the bindings immediately so the row shows its new item before it is drawn,
            // rather than on the next frame.
            locationItemHolder.binding.executePendingBindings();
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = LocationItemBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingInflater.binderMapper;
        LocationItemBinding itemBinding = (LocationItemBinding) DataBindingInflater.inflate(this.inflater, R.layout.location_management_item_layout, viewGroup, false);
        LocationItemHolder locationItemHolder = new LocationItemHolder(itemBinding.root);
        locationItemHolder.binding = itemBinding;
        // One listener class serves the pin, add and remove buttons, told apart by codes 0, 1 and
        // 2. The drag handle's touch listener gets code 3. Each listener keeps a reference to this
        // holder.
        itemBinding.pinButton.setOnClickListener(new HomepageLocationClickListener(this, locationItemHolder, 0));
        itemBinding.addButton.setOnClickListener(new HomepageLocationClickListener(this, locationItemHolder, 1));
        itemBinding.removeButton.setOnClickListener(new HomepageLocationClickListener(this, locationItemHolder, 2));
        itemBinding.dragHandle.setOnTouchListener(new ActionTouchListener(this, locationItemHolder, 3));
        return locationItemHolder;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    public final void loadLocations(boolean z) {
        DisposableBag compositeDisposable = this.activity.disposables;
        LocationListUpdater locationListUpdater = new LocationListUpdater(1, this, z);
        // LocationListUpdater runs on the background scheduler, and its results are observed on
        // the main thread, where views may be touched.
        RxStream flowable = new Observable2(locationListUpdater, 0).subscribeOn(BackgroundSchedulers.scheduler).observeOn(MainThreadSchedulers.mainThread());
        LocationConsumer consumer = new LocationConsumer(this, 2);
        CallbackAction action = RxFunctions.completeAction;
        Action2 action2 = RxFunctions.errorAction;
        // Each item goes to LocationConsumer; completion and errors go to the shared RxFunctions
        // actions.
        CallbackObserver callbackObserver = new CallbackObserver(consumer, action, action2);
        flowable.subscribe(callbackObserver);
        // Adding the observer to the activity's disposables lets the load be cancelled when the
        // activity clears them.
        compositeDisposable.add(callbackObserver);
    }

    public final void filterLocations() {
        this.filteredIds.clear();
        // Snapshot of selectedIds used for the membership test.
        HashSet hashSet = new HashSet(this.selectedIds);
        for (HomepageLocation homepageLocation : (Collection<HomepageLocation>) this.locations.values()) {
            if (hashSet.contains(homepageLocation.getLocationId())) {
                continue;
            } else if (homepageLocation.getLocationName().getEn().toLowerCase().contains(this.keyword) || homepageLocation.getLocationName().getTc().toLowerCase().contains(this.keyword) || homepageLocation.getLocationName().getSc().toLowerCase().contains(this.keyword) || homepageLocation.getDistrictName().getEn().toLowerCase().contains(this.keyword) || homepageLocation.getDistrictName().getTc().toLowerCase().contains(this.keyword) || homepageLocation.getDistrictName().getSc().toLowerCase().contains(this.keyword)) {
                this.filteredIds.add(homepageLocation.getLocationId());
            }
        }
    }

    public final void selectUnselected() {
        // Gives the same result as filterLocations with an empty keyword: every location whose id
        // is not selected goes into filteredIds, with no name test.
        HashSet hashSet = new HashSet(this.selectedIds);
        this.filteredIds.clear();
        for (HomepageLocation homepageLocation : (Collection<HomepageLocation>) this.locations.values()) {
            if (!hashSet.contains(homepageLocation.getLocationId())) {
                this.filteredIds.add(homepageLocation.getLocationId());
            }
        }
        hashSet.clear();
    }

    public LocationManageAdapter(LocationManageActivity locationManageActivity, LocalizedStrings localizedStrings, SettingsStore locationRepository, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        this.activity = locationManageActivity;
        this.inflater = locationManageActivity.getLayoutInflater();
        this.strings = localizedStrings;
        this.locationRepository = locationRepository;
        this.recyclerView = recyclerView;
        this.layoutManager = linearLayoutManager;
        this.locations = new HashMap();
        this.orderedLocations = new LinkedList();
        this.locationsById = new HashMap();
        this.selectedIds = new LinkedHashSet();
        this.filteredIds = new LinkedHashSet();
        // The delegate gets a reorder callback with code 2, and the filter is built with code 3.
        // getFilter() returns this single filter instance every time.
        FilterDelegate filterDelegate = new FilterDelegate(new ReorderCallback(this, 2));
        this.filterDelegate = filterDelegate;
        this.filter = new LocationFilter(this, 3);
    }
}
