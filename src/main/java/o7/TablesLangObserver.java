/*
 * On each language change, reloads the four table titles of the weather detail card from localized
 * strings by key and redraws the current weather rows.
 */
package o7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.WxDetailCardFragment;

/**
 * Observer of the language (kind 0): renames the card's tables and redraws them in the new language.
 */
public final class TablesLangObserver implements Observer<String> {
    public final WxDetailCardFragment fragment;
    public final int kind;

    public TablesLangObserver(WxDetailCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        // The new language value itself is not read; each title is fetched by its key through
        // localResReader.
        fragment.binding.gustTitle.setText(fragment.localResReader.getResString("wind_gust_"));
        fragment.binding.uvTitle.setText(fragment.localResReader.getResString("homepage_uv_index_"));
        fragment.binding.rhTitle.setText(fragment.localResReader.getResString("homepage_rh_"));
        fragment.binding.rainfallTitle.setText(fragment.localResReader.getResString("homepage_hourly_rainfall_"));
        // Redraws with the view model's latest current weather; getValue returns null when nothing
        // has been set yet, and that null is passed on.
        fragment.refreshLocspcCurrentWeather(fragment.locBasedViewModel.locspcCurrentWeatherSource.getValue());
    }
}
