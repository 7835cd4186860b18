package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAGS = 0;
    public final RecyclerView recyclerView;

    /**
     * Keeps the RecyclerView this holder belongs to for subclasses.
     */
    public RecyclerViewHolder(BindingComponents bindingComponents, View view, RecyclerView recyclerView) {
        super(0, view, bindingComponents);
        this.recyclerView = recyclerView;
    }
}
