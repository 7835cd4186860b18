package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The radar data source link: after the link's own handling it marks the radar as loading and
 * stops the animation.
 */
public final class RadarSourceLinkSpan extends LinkSpan {
	public final WeatherRadarFragment fragment;

	@Override
	public final void onClick(final View view) {
		super.onClick(view);
		fragment.isLoading = true;
		fragment.stopAnimation();
	}

	public RadarSourceLinkSpan(final WeatherRadarFragment fragment, final Context context, final String url, final int colorRes) {
		super(colorRes, context, url);
		this.fragment = fragment;
	}
}
