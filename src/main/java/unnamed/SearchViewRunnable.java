/*
 * Runs one of two SearchView actions chosen by kind: kind 0 calls s(), and any other kind clears
 * the suggestions adapter's cursor.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i2) {
        this.kind = i2;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        SearchView searchView = this.searchView;
        switch (i2) {
            case 0:
                searchView.s();
                return;
            default: {
                CursorAdapter adapter = searchView.T;
                // Only a SuggestionsAdapter has its cursor cleared; any other adapter type, or
                // none, is left alone.
                if (adapter instanceof SuggestionsAdapter) {
                    adapter.changeCursor(null);
                }
                return;
            }
        }
    }
}
