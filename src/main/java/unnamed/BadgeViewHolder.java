package unnamed;

import android.view.View;

import hko.component.BadgeImageView;

public final class BadgeViewHolder extends BaseViewHolder {
	/**
	 * The constructor does not set this field, so it starts null.
	 */
	public BadgeImageView badgeImage;
	public BadgeViewHolder(View itemView) {
		super(itemView);
	}
}
