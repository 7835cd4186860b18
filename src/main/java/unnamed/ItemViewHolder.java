/*
 * RecyclerView view holder that keeps a row's detail binding next to its view; the binding starts
 * null and is set after construction.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public SnippetBinding detailBinding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
