package unnamed;

import android.view.View;

/**
 * View holder whose binding is assigned after construction.
 */
public final class StationItemViewHolder extends BaseViewHolder {

    public RelativeViewHolder binding;

    public StationItemViewHolder(View itemView) {
        super(itemView);
    }
}
