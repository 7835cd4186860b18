/*
 * Row holder whose RelativeViewHolder binding starts null and must be set by its creator.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class StationItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeViewHolder binding;

    public StationItemViewHolder(View itemView) {
        super(itemView);
    }
}
