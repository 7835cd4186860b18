package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding holder for a layout with one list and one search field; both views are fixed at
 * construction.
 */
public abstract class SearchViewHolder extends BindingUtils {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchViewHolder(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SearchView searchView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
