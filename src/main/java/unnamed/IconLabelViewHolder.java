/*
 * RecyclerView row holder with an icon and a label; the constructor leaves both fields null, so
 * they must be assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconLabelViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;

    public IconLabelViewHolder(View itemView) {
        super(itemView);
    }
}
