package z6;

import android.view.View;
import android.view.View.OnClickListener;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;

/**
 * Click on the nine-day forecast section of the bottom sheet (kind 2): opens the nine-day forecast tab of the
 * weather forecast.
 */
public final class NdayClickListener implements OnClickListener {
    public final ScrollFragment fragment;
    public final int kind;

    public NdayClickListener(ScrollFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(WeatherForecastActivity.createTabIntent(fragment.requireContext(), "FND"));
    }
}
