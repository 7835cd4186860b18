package z6;

import android.view.View;
import android.view.View.OnClickListener;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;

/**
 * Click on the extended outlook section of the bottom sheet (kind 1): opens the extended outlook tab of the
 * weather forecast.
 */
public final class ExtendedOutlookClickListener implements OnClickListener {
    public final ScrollFragment fragment;
    public final int kind;

    public ExtendedOutlookClickListener(ScrollFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(WeatherForecastActivity.createTabIntent(fragment.requireContext(), "EO"));
    }
}
