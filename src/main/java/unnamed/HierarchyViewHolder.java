/*
 * RecyclerView row holder exposing a public hierarchy field, which the constructor leaves null.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class HierarchyViewHolder extends RecyclerView.ViewHolder {
    public ExpandableRowViewHolder hierarchy;

    public HierarchyViewHolder(View itemView) {
        super(itemView);
    }
}
