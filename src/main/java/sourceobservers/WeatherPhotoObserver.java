package sourceobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.vo.Path;
import hko.vo.WeatherPhoto;

/**
 * Observer of the weather photo (kind 1): shows the cached photo of the current location as the page background.
 */
public final class WeatherPhotoObserver implements Observer<WeatherPhoto> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public WeatherPhotoObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(WeatherPhoto value) {
        if (value == null) return;
        Path file = fragment.getWeatherPhotoPath(fragment.getLocationId(), value);
        if (file != null) {
            fragment.requestManager.load(file.getFile()).into(fragment.binding.weatherPhoto);
        }
    }
}
