/*
 * Row holder whose binding starts null and must be set by its creator.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class CityItemViewHolder extends RecyclerView.ViewHolder {

    public CityItemBinding binding;

    public CityItemViewHolder(View itemView) {
        super(itemView);
    }
}
