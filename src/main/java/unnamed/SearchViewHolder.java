/*
 * Abstract data-binding class holding a RecyclerView and a SearchView from one layout, both stored
 * exactly as passed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchViewHolder extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 given to ViewDataBinding means this binding tracks no observable local fields.
     */
    public SearchViewHolder(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SearchView searchView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
