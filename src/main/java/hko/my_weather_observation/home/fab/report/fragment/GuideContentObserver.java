/*
 * Observer for GuideFragment. Each new phenomenon value writes its name to the fragment's title
 * view and its guide, rendered from HTML, to the guide view.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import androidx.lifecycle.Observer;

import common.CommonLogic;

import hko.my_weather_observation.common.model.WeatherPhenomenon;

/**
 * GuideFragment's observer of the chosen weather phenomenon: shows its name and its guide.
 */
public final class GuideContentObserver implements Observer<WeatherPhenomenon> {
    public final GuideFragment fragment;

    public GuideContentObserver(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WeatherPhenomenon weatherPhenomenon) {
        // A null value leaves both views showing what they had.
        if (weatherPhenomenon != null) {
            fragment.titleView.setText(weatherPhenomenon.getName());
            // The guide text is stored as HTML and converted for display.
            fragment.guideContentView.setText(CommonLogic.fromHtml(weatherPhenomenon.getGuideContent()));
        }
    }
}
