package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the recycler and search views from the bound root. Both are fixed at construction.
 */
public abstract class SearchHeaderViewHolder extends BindingUtils {

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public SearchHeaderViewHolder(DataBindingComponent localDataBindingComponent,
      View root, RecyclerView recyclerView,
      SearchView searchView) {
    super(0, root, localDataBindingComponent);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

}
