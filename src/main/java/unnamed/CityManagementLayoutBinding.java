/*
 * Looks up the search field and the city list of the city management layout once, from the
 * inflated root view. Either field is null if the layout lacks that id.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class CityManagementLayoutBinding {
    public final View root;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    public CityManagementLayoutBinding(View root) {
        this.root = root;
        this.searchView = root.findViewById(R.id.search_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
