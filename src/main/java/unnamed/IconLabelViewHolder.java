package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and label stay unset until the adapter assigns them.
 */
public final class IconLabelViewHolder extends BaseViewHolder {

    public ImageView icon;
    public TextView label;

    public IconLabelViewHolder(View itemView) {
        super(itemView);
    }
}
