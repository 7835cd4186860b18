package unnamed;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder {
    /**
     * Set after construction; null until it is assigned.
     */
    public SnippetBinding detailBinding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
