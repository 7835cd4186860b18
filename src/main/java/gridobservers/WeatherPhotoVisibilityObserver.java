package gridobservers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.vo.LocspcCurrentWeather;

/**
 * Observer of the current weather of the location (kind 1): shows the weather photo only where the current
 * weather says it is to be displayed.
 */
public final class WeatherPhotoVisibilityObserver implements Observer<LocspcCurrentWeather> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public WeatherPhotoVisibilityObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(LocspcCurrentWeather value) {
        boolean display = value != null && value.getIsDisplayWeatherPhoto() != null && value.getIsDisplayWeatherPhoto();
        fragment.binding.weatherPhoto.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
    }
}
