/*
 * Binding base that holds the RecyclerView and SearchView of one layout. The 0 passed to
 * ViewDataBinding means the binding observes no fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderViewHolder extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public SearchHeaderViewHolder(DataBindingComponent localDataBindingComponent,
      View root, RecyclerView recyclerView,
      SearchView searchView) {
    super(localDataBindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

}
