package unnamed;

import android.view.View;

/**
 * View holder whose binding is assigned after construction.
 */
public final class CityItemViewHolder extends BaseViewHolder {

    public CityItemBinding binding;

    public CityItemViewHolder(View itemView) {
        super(itemView);
    }
}
