/*
 * Holds one RecyclerView item view, plus a badge image field that callers fill in after
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import hko.UIComponent.BadgeImageView;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {
	public BadgeImageView badgeImage;
	public BadgeViewHolder(View itemView) {
		super(itemView);
	}
}
