/*
 * Implements one Android Filter for four kinds of target, chosen by filterType: 0 pushes the
 * keyword into a city view model, 1 runs a cursor query for a suggestion adapter, and 2 or any
 * other value filter a location list under its lock. performFiltering runs on the filter's worker
 * thread and publishResults on the UI thread, so each type does its heavy step in the first and
 * refreshes its target in the second. target is cast to the class its type expects, so filterType
 * and target must match.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import hko.callevo.wwis.fragment.CityManagementFragment;

import java.util.Locale;

public final class MultiTypeFilter extends Filter {

    public final int filterType;
    public Filterable target;

    public MultiTypeFilter(Binding target, int filterType) {
        super();
        this.filterType = filterType;
        this.target = (Filterable) target;
    }

    /**
     * Leaves target null and the type at 1, so target must be assigned before any filtering runs.
     */
    public MultiTypeFilter() {
        super();
        this.filterType = 1;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence keyword) {
        Filter.FilterResults results;
        switch (filterType) {
            case 0:
                MemberSelectionViewModel model = ((CityAdapter) this.target).fragment.viewModel;
                if (model == null) {
                    AnimationHelper.throwUninitializedProperty("viewModel");
                    throw null;
                }

                final String finalKeyword;
                // A null keyword becomes empty, then is trimmed and lower-cased with Locale.ROOT,
                // so "  Tokyo " is stored as "tokyo".
                String temp = StringUtils2.trim(keyword == null ? "" : keyword.toString()).toString();
                finalKeyword = temp.toLowerCase(Locale.ROOT);

                // Replace the search query atomically
                ViewModelState state = model.searchQuery;
                Object capturedState;
                // The new value never depends on the old one, so the loop just retries until
                // finalKeyword is stored.
                do {
                    capturedState = state.getValue();
                } while (!state.compareAndSet(capturedState, finalKeyword));
                // No values are returned; publishResults refreshes the city list from the fragment
                // instead.
                results = new Filter.FilterResults();
                break;
            case 1:
                Cursor cursorStream;
                SuggestionAdapter search = (SuggestionAdapter)((CursorAdapterBase) this.target);
                View anchorView = search.anchorView;
                String backgroundKeyword = keyword == null ? "" : keyword.toString();
                // Query only while the anchor view is shown
                if(anchorView.getVisibility() == View.VISIBLE && anchorView.getWindowVisibility() == View.VISIBLE) {
                    try {
                        cursorStream = search.runQuery(search.queryKey, backgroundKeyword);
                        // A RuntimeException from the query or from getCount leaves the cursor
                        // null, which the code below reports as zero results.
                        if(cursorStream != null) cursorStream.getCount();
                    }
                    catch (RuntimeException e) {
                        cursorStream = null;
                    }
                } else cursorStream = null;
                Cursor cursor = cursorStream;

                results = new Filter.FilterResults();
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                break;
            case 2:
                results = this.applySearchFilter(keyword);
                break;
            default:
                ((LocationManageAdapter)this.target).keyword
                        = StringUtils3.trimNullToEmpty(keyword == null ? "" : String.valueOf(keyword))
                        .toLowerCase();
                // The keyword is written before the lock is taken; inside it a non-empty keyword
                // filters locations and an empty one falls back to selectUnselected.
                synchronized(((LocationManageAdapter)this.target).lock) {
                    if (StringUtils3.isNotNullOrEmpty(((LocationManageAdapter)this.target).keyword)) {
                        ((LocationManageAdapter)this.target).filterLocations();
                    } else {
                        ((LocationManageAdapter)this.target).selectUnselected();
                    }
                }
                results = new Filter.FilterResults();
        }
        return results;
    }

    /**
     * Same steps as the default branch but on a LocationRepository target; the keyword is
     * lower-cased with the default locale, unlike type 0.
     */
    private Filter.FilterResults applySearchFilter(CharSequence keyword) {
        // Values are not used
        LocationRepository locationRepository = (LocationRepository)this.target;

        String target = keyword == null ? "" : String.valueOf(keyword);
        locationRepository.keyword = StringUtils3.trimNullToEmpty(target).toLowerCase();

        synchronized(((LocationRepository)this.target).lock) {
            if(StringUtils3.isNotNullOrEmpty(((LocationRepository)this.target).keyword)) ((LocationRepository)this.target).filterLocations();
            else ((LocationRepository)this.target).selectUnselected();
        }
        return new Filter.FilterResults();
    }

    @Override
    public final void publishResults(CharSequence keyword, Filter.FilterResults results) {
        switch (filterType) {
            case 0:
                CityManagementFragment.refreshCityList(((CityAdapter) target).fragment);
                break;
            case 1: {
                CursorAdapterBase adapter = (CursorAdapterBase) this.target;
                Cursor oldCursor = adapter.cursor;

                // The cursor is swapped only for a new non-null one, so a failed or hidden query
                // leaves the current cursor showing.
                if(results.values != null && results.values != oldCursor) adapter.changeCursor((Cursor) results.values);
                break;
            }
            // Type 2 and the default type reload from their target and ignore results, since
            // performFiltering already updated the target's state.
            case 2:
                ((LocationRepository) this.target).loadLocations(false);
                break;
            default:
                ((LocationManageAdapter)this.target).loadLocations(false);
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        switch (filterType) {
            case 0:
                return super.convertResultToString(resultValue);
            case 1:
                // Only type 1 turns a result into text, by asking the adapter to convert the
                // cursor.
                return ((CursorAdapterBase) target).convertToString((Cursor) resultValue);
            default:
                return super.convertResultToString(resultValue);
        }
    }
}
