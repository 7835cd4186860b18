/*
 * Observer for GuideJoinCWOSFragment. Each new config sets the fragment's text view to the
 * config's guide for joining CWOS, converted from HTML.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import androidx.lifecycle.Observer;

import common.CommonLogic;

import hko.my_weather_observation.common.model.Config;

/**
 * GuideJoinCWOSFragment's observer of the config: shows the guide to joining CWOS.
 */
public final class GuideJoinTextObserver implements Observer<Config> {
    public final GuideJoinCWOSFragment fragment;

    public GuideJoinTextObserver(GuideJoinCWOSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Config config) {
        // A null config leaves the text as it was.
        if (config != null) {
            fragment.guideJoinTextView.setText(CommonLogic.fromHtml(config.getGuideJoinCWOS()));
        }
    }
}
