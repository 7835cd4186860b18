/*
 * RecyclerView view holder that only carries public references to a row's title and value views,
 * their texts, and its icon views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public String titleText;
    public TextView titleView;
    public String valueText;
    public TextView valueView;
    public ImageView iconView;
    public View leftIconView;
    public View rightIconView;

    public ItemViewHolder6(View itemView) {
        super(itemView);
    }
}
