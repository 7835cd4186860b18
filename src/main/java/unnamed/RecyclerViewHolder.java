/*
 * Abstract data-binding class whose binding keeps a direct reference to its RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewHolder extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(DataBindingComponent bindingComponents, View view, RecyclerView recyclerView) {
        // Zero is passed to ViewDataBinding as the local field count.
        super(bindingComponents, view, 0);
        this.recyclerView = recyclerView;
    }
}
