/*
 * load builds places and selectedCodes, and refresh rebuilds rows from them and redraws the list.
 * matches reads locator whenever a keyword is set, so load must have run before a filtered
 * refresh. rows lists the selected places first, in selectedCodes' order, then the rest in sorted
 * order, each passing the keyword. Taps go through toggle and drags through move; both rewrite
 * selectedCodes and save it to preferences at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.location.management.fragment.LocationManagementFragment;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAPlace;
import hko.callevo.gba.weather.model.GBARegion;
import hko.callevo.gba.weather.model.GBASelectedLocation;
import hko.callevo.gba.weather.model.GBASelectedLocations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The GBA places for the location management page: the selected ones first in their saved order
 * (dragged to reorder), then the others in region and place order. A tap selects or removes a place;
 * every change is saved at once as "gba_selected_location_list". The search filter narrows the rows.
 */
public final class LocationManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LocationManagementFragment fragment;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final View.OnClickListener infoClickListener;
    /**
     * load, refresh and getItemCount synchronize on lock, so a background load does not interleave
     * with the main thread's rebuild or count.
     */
    public final Object lock = new Object();
    public final List<GBAPageLocation> places = new ArrayList<>();
    /**
     * A LinkedHashSet gives both uniqueness and order: each code appears once, and iteration order
     * is the display and save order of the selected rows.
     */
    public final LinkedHashSet<String> selectedCodes = new LinkedHashSet<>();
    public final List<GBAPageLocation> rows = new ArrayList<>();
    public GbaPageLocator locator;
    /**
     * An empty keyword means no filter: every place matches and selected rows can be dragged.
     */
    public String keyword = "";
    public String lang;

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Returns empty results; the real narrowing happens in refresh, which publishResults
            // calls on the main thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null constraint becomes the empty keyword, which clears the filter.
            keyword = constraint == null ? "" : constraint.toString();
            refresh();
        }
    };

    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            // Only selected rows move, and only while the list is not filtered.
            return keyword.isEmpty() && holder.getAdapterPosition() < selectedCodes.size() ? super.getDragDirs(recyclerView, holder) : 0;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            // A false result from move tells ItemTouchHelper no move happened, so a selected row
            // cannot be dropped among unselected ones.
            return move(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }
    });

    public LocationManagementAdapter(LocationManagementFragment fragment, RecyclerView recyclerView, LinearLayoutManager layoutManager, View.OnClickListener infoClickListener) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.infoClickListener = infoClickListener;
        // lang is read once here and used for every row's region and place names.
        this.lang = fragment.getString(R.string.lang_short);
    }

    /** Reads the places and the saved selection (off the main thread). */
    public final void load() {
        // A fresh GbaPageLocator is built for each load and published to this.locator only inside
        // the lock, together with the new places.
        GbaPageLocator locator = new GbaPageLocator(fragment.requireContext());
        List<GBAPlace> selectable = new ArrayList<>();
        for (Object place : locator.placesByCode.values()) {
            // Places whose region code is missing from regionsByCode are dropped, so the
            // comparator's region lookup always finds a region.
            if (((GBAPlace) place).isSelectable() && locator.regionsByCode.containsKey(((GBAPlace) place).getRegionCode())) {
                selectable.add((GBAPlace) place);
            }
        }
        // Sorts by region order, then by place order within a region; with region orders 2 and 1,
        // every place of the order-1 region comes first.
        Collections.sort(selectable, Comparator.comparingInt((GBAPlace p) -> ((GBARegion) locator.regionsByCode.get(p.getRegionCode())).getOrder()).thenComparingInt(GBAPlace::getOrder));
        List<GBAPageLocation> list = new ArrayList<>();
        for (GBAPlace place : selectable) {
            list.add(locator.getPageLocation(place.getCode(), false));
        }
        synchronized (lock) {
            this.locator = locator;
            places.clear();
            places.addAll(list);
            selectedCodes.clear();
            // Saved codes are added in stored order, so the set's order becomes the saved order; a
            // code listed twice is kept once.
            for (GBASelectedLocation selected : GBASelectedLocations.create(fragment.prefControl.mainPreferences.getString("gba_selected_location_list", "")).getLocations()) {
                selectedCodes.add(selected.getCode());
            }
        }
    }

    /** Rebuilds the rows from the selection and the search keyword. */
    public final void refresh() {
        synchronized (lock) {
            rows.clear();
            // Selection on the outside loop makes selected rows follow the selection order, not
            // the sorted order; a selected code with no matching place adds no row.
            for (String code : selectedCodes) {
                for (GBAPageLocation location : places) {
                    if (location.getPlaceCode().equals(code) && matches(location)) {
                        rows.add(location);
                    }
                }
            }
            for (GBAPageLocation location : places) {
                if (!selectedCodes.contains(location.getPlaceCode()) && matches(location)) {
                    rows.add(location);
                }
            }
        }
        // The whole list is redrawn because rows may have changed at any position.
        notifyDataSetChanged();
    }

    private boolean matches(GBAPageLocation location) {
        // A keyword matches either the place or its region, and both lookups expect each row's
        // codes to be present in the locator.
        return keyword.isEmpty() || ((GBAPlace) locator.placesByCode.get(location.getPlaceCode())).contains(keyword)
                || ((GBARegion) locator.regionsByCode.get(location.getRegionCode())).contains(keyword);
    }

    public final boolean move(int from, int to) {
        // Only moves inside the selected block are allowed: with 3 selected, targets 0 to 2
        // proceed, and target 3 returns false without changing anything.
        if (to >= selectedCodes.size()) {
            return false;
        }
        // A LinkedHashSet has no positional insert, so the codes are copied to a list, moved and
        // written back; [A,B,C] moving 0 to 2 gives [B,C,A].
        List<String> codes = new ArrayList<>(selectedCodes);
        codes.add(to, codes.remove(from));
        selectedCodes.clear();
        selectedCodes.addAll(codes);
        save();
        // rows is moved the same way to stay aligned; drags happen only while unfiltered, when the
        // first rows are exactly the selected places in order.
        rows.add(to, rows.remove(from));
        notifyItemMoved(from, to);
        return true;
    }

    public final void toggle(GBAPageLocation location) {
        // remove returns false when the code was not selected, so one tap appends the place to the
        // selection and a second tap removes it.
        if (!selectedCodes.remove(location.getPlaceCode())) {
            selectedCodes.add(location.getPlaceCode());
        }
        save();
        // refresh moves the toggled place between the selected block and the rest.
        refresh();
    }

    private void save() {
        // Every change writes the whole selection as JSON, in its current set order.
        fragment.prefControl.mainPreferences.set("gba_selected_location_list", new GBASelectedLocations(selectedCodes).toJson());
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return rows.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform multiple-choice layout's root is a CheckedTextView, which the cast in
        // onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GBAPageLocation location = rows.get(position);
        CheckedTextView text = (CheckedTextView) holder.itemView;
        text.setText(location.getRegionName(lang) + " " + location.getPlaceName(lang));
        text.setChecked(selectedCodes.contains(location.getPlaceCode()));
        // The listener captures this row's location, so rebinding a recycled view replaces it with
        // the new row's place.
        text.setOnClickListener(view -> toggle(location));
    }
}
