/*
 * Backs the location management list: a RecyclerView adapter whose rows are
 * LocationManageAdapterItem objects in items, with the selected station ids and the ids offered
 * below them kept alongside. Text given to the Filter is normalised into searchQuery, and the
 * matching unselected stations are collected into displayedStationIds under lock. publishResults
 * then calls refresh, which runs LocationRowsSource on an io thread and passes its output to
 * RefreshConsumer on the main thread. Each row's binding receives this adapter, so its getters are
 * available to the layout. Dragging selected rows reorders items, rewrites selectedStationIds,
 * saves them to preferences and signals the homepage.
 */
package hko.homepage_v3.management.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import actions.ShowProgressAction;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.management.LocationManageActivity;
import hko.homepage_v3.management.databind.LocationManagementItemBinding;

import completions.StationListLoadedAction;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import consumers.RefreshConsumer;

import org.apache.commons.lang3.StringUtils;

import tasks.DistrictToggleAction;

import listeners.LocationRowsSource;
import listeners.RemoveButtonClickListener;
import listeners.DragHandleTouchListener;
import listeners.AddButtonClickListener;

import handlers.DistrictToggledAction;

public class LocationManageAdapter extends RecyclerView.Adapter<LocationManageViewHolder> implements Filterable {
    public static final int LOCATION_MAX = 8;

    /**
     * Guards items and the two station id lists. performFiltering runs on the Filter's worker
     * thread while onMove runs on the main thread, and both rewrite these lists.
     */
    public final Object lock = new Object();
    public final LocationManageActivity activity;
    public final LayoutInflater layoutInflater;
    public final LocalResourceReader resourceReader;
    /**
     * Pool of all known stations. filterSearchStations and resetDisplayedStations iterate its
     * values, so displayedStationIds follows HashMap order rather than a sorted one.
     */
    public final HashMap<String, HomepageLocation> locationMap;

    /**
     * Row models in on-screen order. getItemCount and onBindViewHolder index straight into it, so
     * it must match what the RecyclerView was last notified of.
     */
    public final List<LocationManageAdapterItem> items;
    public final HashMap<String, LocationManageAdapterItem> itemMap;
    /**
     * Station ids the user has added, in their chosen order; onMove rebuilds it from the order of
     * selected rows in items.
     */
    public final List<String> selectedStationIds;
    /**
     * Unselected station ids offered below the selected ones: all of them when not searching, only
     * the matches when searching.
     */
    public final List<String> displayedStationIds;

    public final PreferenceControl preferenceControl;
    public final LocationItemTouchHelperCallback touchCallback;
    public final ItemTouchHelper itemTouchHelper;
    public final Filter filter;

    /**
     * Language code passed to HomepageLocation when reading names for display; defaults to "en".
     */
    public String language = "en";
    /**
     * Trimmed, lower-cased text from the last filter call. It is null until the first call, which
     * isSearching treats as not searching.
     */
    public String searchQuery;

    public LocationManageAdapter(LocationManageActivity activity) {
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.resourceReader = activity.getLocalResourceReader();
        this.preferenceControl = activity.getPrefControl();
        this.locationMap = new HashMap<>();
        this.items = new LinkedList<>();
        this.itemMap = new HashMap<>();
        this.selectedStationIds = new LinkedList<>();
        this.displayedStationIds = new LinkedList<>();
        this.touchCallback = new LocationItemTouchHelperCallback();
        this.itemTouchHelper = new ItemTouchHelper(touchCallback);
        this.filter = new LocationFilter();
    }

    /**
     * True only when the query has non-blank text. For example, "  " trims to "" and gives false,
     * and a null query also gives false.
     */
    public final boolean isSearching() {
        return StringUtils.isNotEmpty(StringUtils.trimToEmpty(searchQuery));
    }

    /**
     * Expects searchQuery to be non-empty, trimmed and lower-cased, as performFiltering leaves it.
     * Skips selected stations, then keeps a station when the query is a substring of any of its
     * six lower-cased names; for example, "tai" matches a location or district whose English name
     * contains "Tai".
     */
    public final void filterSearchStations() {
        displayedStationIds.clear();
        // Copying into a set makes each selected-id check a hash lookup instead of a list scan.
        HashSet<String> set = new HashSet<>(selectedStationIds);
        for(HomepageLocation location : locationMap.values()) {
            if(set.contains(location.getStationId())) {
                continue;
            }

            boolean match = location.getLocationName().getEn().toLowerCase().contains(searchQuery);
            match = match || location.getLocationName().getTc().toLowerCase().contains(searchQuery);
            match = match || location.getLocationName().getSc().toLowerCase().contains(searchQuery);
            match = match || location.getDistrictName().getEn().toLowerCase().contains(searchQuery);
            match = match || location.getDistrictName().getTc().toLowerCase().contains(searchQuery);
            match = match || location.getDistrictName().getSc().toLowerCase().contains(searchQuery);

            if(match) {
                displayedStationIds.add(location.getStationId());
            }
        }
    }

    /**
     * Applies the same exclusion of selected stations as filterSearchStations but no text test, so
     * every unselected station is offered.
     */
    public final void resetDisplayedStations() {
        HashSet<String> set = new HashSet<>(selectedStationIds);
        displayedStationIds.clear();
        for(HomepageLocation location : locationMap.values()) {
            if(set.contains(location.getStationId())) {
                continue;
            }
            displayedStationIds.add(location.getStationId());
        }
        set.clear();
    }

    public LocationItemTouchHelperCallback getCallback() { return touchCallback; }

    public ItemTouchHelper getItemTouchHelper() { return itemTouchHelper; }

    public String getLocationAddedText() { return resourceReader.getResString("homepage_location_added_"); }

    public String getSearchResultText() { return resourceReader.getResString("homepage_location_search_results_"); }

    /**
     * Returns an empty string for null items and for headers without a location, so the binding
     * never receives null text.
     */
    public String getLocation(@Nullable LocationManageAdapterItem item) {
        return (item != null && item.getSearchLocation() != null) ? item.getSearchLocation().getLocationName(language) : "";
    }

    public String getDistrict(@Nullable LocationManageAdapterItem item) {
        return (item != null && item.getSearchLocation() != null) ? item.getSearchLocation().getDistrictName(language) : "";
    }

    /**
     * Only the added and search-result headers get the title colour; district headers, station
     * rows and null use the plain row colour.
     */
    public int getBackgroundColor(@Nullable LocationManageAdapterItem item) {
        return (item != null && (item.isAddedHeader() || item.isSearchResultHeader())) ? resourceReader.getColorAttr(activity, R.attr.listTitleBGColor) : resourceReader.getColorAttr(activity, R.attr.listItemBGColor);
    }

    /**
     * Selected rows always show. Unselected rows show only when their district is expanded for the
     * current mode, reading onSearchItemVisible while searching and itemVisible otherwise.
     * Headers, INIT rows and null give false.
     */
    public boolean isLocationAddLayoutVisible(@Nullable LocationManageAdapterItem item) {
        if(item != null) {
            if(item.isItemSelected()) {
                return true;
            }
            else if(isSearching()) {
                return item.isItemUnselected() && item.isOnSearchItemVisible();
            }
            else {
                return item.isItemUnselected() && item.isItemVisible();
            }
        }
        return false;
    }

    /**
     * Shows the up arrow when the row is expanded for the current mode and the down arrow
     * otherwise, reading the same flag that isLocationAddLayoutVisible uses.
     */
    public int getArrowDrawable(@Nullable LocationManageAdapterItem item) { return (item != null && (isSearching() ? item.isOnSearchItemVisible() : item.isItemVisible())) ? R.drawable.baseline_arrow_up_white_48 : R.drawable.baseline_arrow_down_white_48; }

    /**
     * Gives accessibility text matching the arrow: the collapse string when expanded, and the
     * expand string when collapsed or null.
     */
    public String getArrowDesc(@Nullable LocationManageAdapterItem item) { return (item != null && (isSearching() ? item.isOnSearchItemVisible() : item.isItemVisible())) ? resourceReader.getResString("base_collapse_") : resourceReader.getResString("base_expand_"); }

    @SuppressLint("NotifyDataSetChanged")
    public void initialize() {
        // Runs ShowProgressAction off the main thread, then delivers completion to
        // StationListLoadedAction on the main thread; the subscription is kept in the activity's
        // onCreateDisposable.
        activity.onCreateDisposable.add(
            Completable.fromAction(new ShowProgressAction(this, 5))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new StationListLoadedAction(this, 1))
        );
    }

    public void refresh() {
        refresh(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(boolean showProgress) {
        // LocationRowsSource emits on an io thread and RefreshConsumer receives on the main
        // thread, where adapter notifications must happen.
        activity.onCreateDisposable.add(
            Observable.create(new LocationRowsSource(this, showProgress))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshConsumer(this, 1))
        );
    }

    @Override
    public Filter getFilter() { return filter; }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(@NonNull LocationManageViewHolder holder, int position) {
        // The adapter and the position are handed to the binding, so layout expressions can call
        // the getters above for this row.
        LocationManagementItemBinding binding = holder.binding;
        binding.setData(items.get(position));
        binding.setAdapter(this);
        binding.setPosition(position);
        binding.dragHandle.setContentDescription(resourceReader.getResString("base_drag_"));
        binding.addBtn.setContentDescription(resourceReader.getResString("base_add_"));
        binding.removeBtn.setContentDescription(resourceReader.getResString("base_remove_"));
        // Applies bindings now rather than on the next frame, so the row shows its new data before
        // RecyclerView measures and draws it.
        binding.executePendingBindings();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public LocationManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationManageViewHolder holder = new LocationManageViewHolder(
            LocationManagementItemBinding.inflate(layoutInflater, parent, false)
        );

        // Listeners are set once per holder and receive the holder itself, since the same holder
        // is rebound to different positions.
        holder.binding.addBtn.setOnClickListener(new AddButtonClickListener(this, holder));
        holder.binding.removeBtn.setOnClickListener(new RemoveButtonClickListener(this, holder));
        holder.binding.dragHandle.setOnTouchListener(new DragHandleTouchListener(this, holder));

        return holder;
    }

    public void onArrowClick(@Nullable LocationManageAdapterItem item) {
        // The toggle work runs on an io thread, and its completion is handled by
        // DistrictToggledAction on the main thread.
        activity.onCreateDisposable.add(
            Completable.fromAction(new DistrictToggleAction(this, item, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DistrictToggledAction(this, 2))
        );
    }

    /**
     * Keeps its outcome in the adapter's fields rather than in FilterResults.
     */
    public class LocationFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Null input becomes "". For example, "  Central " becomes "central", the form
            // filterSearchStations compares against.
            searchQuery = StringUtils.trimToEmpty(charSequence == null ? "" : charSequence.toString()).toLowerCase();
            synchronized (lock) {
                if (StringUtils.isNotEmpty(searchQuery)) {
                    filterSearchStations();
                }
                else {
                    resetDisplayedStations();
                }
            }
            // Returns an empty result because the outcome is already in displayedStationIds.
            return new FilterResults();
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread once filtering ends and rebuilds the rows from the new
            // displayedStationIds.
            refresh();
        }
    }

    /**
     * Allows vertical dragging of selected rows only. Swipe and long-press drag are off, so a drag
     * starts only when startDrag is called on itemTouchHelper.
     */
    public class LocationItemTouchHelperCallback extends ItemTouchHelper.Callback {
        public LocationItemTouchHelperCallback() { }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            LocationManageAdapterItem item = items.get(viewHolder.getAdapterPosition());
            // Selected rows can move up or down; all other rows get no drag flags, and no row gets
            // swipe flags.
            return makeMovementFlags(item != null && item.isItemSelected() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            final int fromPosition = source.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();

            boolean moved = false;
            synchronized (lock) {
                LocationManageAdapterItem fromItem = items.get(fromPosition);
                LocationManageAdapterItem toItem = items.get(toPosition);
                // Moves only between two selected rows, so a selected row cannot be dropped among
                // headers or unselected rows.
                if (fromItem != null && fromItem.isItemSelected() && toItem != null && toItem.isItemSelected()) {
                    // Removes, then inserts at the target index. For example, [a,b,c,d,e] moved
                    // from 1 to 3 gives [a,c,d,b,e], which places b at index 3 as notifyItemMoved
                    // reports.
                    items.add(toPosition, items.remove(fromPosition));
                    notifyItemMoved(fromPosition, toPosition);
                    // Rebuilds the selected ids from the new row order so the saved list matches
                    // the screen; selected rows without a location are skipped.
                    selectedStationIds.clear();
                    for(LocationManageAdapterItem item : items) {
                        if(item.isItemSelected() && item.getSearchLocation() != null) {
                            selectedStationIds.add(item.getSearchLocation().getStationId());
                        }
                    }

                    preferenceControl.setHomepageSelectedStationList(selectedStationIds, true);
                    moved = true;
                }
            }

            if(moved) {
                // Signalled after the lock is released, and only when a move happened.
                HomepageActivity.REFRESH_SELECTED_LIST.onNext(0l);
            }
            // Returning false tells ItemTouchHelper the move was rejected.
            return moved;
        }

        @Override
        public boolean isItemViewSwipeEnabled() { return false; }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            /* NOP */
        }

        @Override
        public boolean isLongPressDragEnabled() { return false; }
    }
}
