package m7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.vo.LocspcCurrentWeather;

/**
 * Observer of the current weather of the location (kind 1): refreshes the card's tables.
 */
public final class CurrentWeatherObserver implements Observer<LocspcCurrentWeather> {
    public final WxDetailCardFragment fragment;
    public final int kind;

    public CurrentWeatherObserver(WxDetailCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(LocspcCurrentWeather value) {
        fragment.refreshLocspcCurrentWeather(value);
    }
}
