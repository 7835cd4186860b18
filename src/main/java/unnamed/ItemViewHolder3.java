/*
 * RecyclerView holder wrapping an item view, with a DataBindingBase item field that callers
 * assign.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public DataBindingBase item;

    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
