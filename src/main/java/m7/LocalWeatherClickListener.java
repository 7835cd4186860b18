package m7;

import android.view.View;
import android.view.View.OnClickListener;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;

/**
 * Click on the local weather forecast section of the bottom sheet (kind 0): opens the local weather forecast tab
 * of the weather forecast.
 */
public final class LocalWeatherClickListener implements OnClickListener {
    public final ScrollFragment fragment;
    public final int kind;

    public LocalWeatherClickListener(ScrollFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(WeatherForecastActivity.createTabIntent(fragment.requireContext(), "LWF"));
    }
}
