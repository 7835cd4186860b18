package unnamed;

import android.content.Context;
import android.view.View;

/**
 * After the link's own handling it marks the radar as loading and stops animation.
 */
public final class MapToggleClickListener extends LinkSpan {
	public final WeatherRadarFragment fragment;

	@Override
	public final void onClick(final View view) {
		super.onClick(view);
		fragment.isLoading = true;
		fragment.stopAnimation();
	}

	public MapToggleClickListener(final WeatherRadarFragment fragment, final Context context, final String text, final int n) {
		super(n, context, text);
		this.fragment = fragment;
	}
}
