/*
 * Runs as a Callable whose result becomes the page's weather. It reads the fragment's string
 * resource and downloadData when called, so the fragment has to be attached at that time.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWeather;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Downloads and parses one GBA place's weather (gba_griddata_link filled with the place code); a
 * retry skips the cache.
 */
public final class WeatherLoadTask implements Callable<GBAWeather> {
    public final int kind;
    public final GbaLocationWeatherFragment fragment;
    public final GBAPageLocation location;
    public final boolean isRetry;

    public WeatherLoadTask(int kind, GbaLocationWeatherFragment fragment, GBAPageLocation location, boolean isRetry) {
        this.kind = kind;
        this.fragment = fragment;
        this.location = location;
        this.isRetry = isRetry;
    }

    @Override
    public GBAWeather call() {
        // Locale.ENGLISH keeps the filled-in address the same whatever the device language is.
        String url = String.format(Locale.ENGLISH, fragment.getString(R.string.gba_griddata_link), location.getPlaceCode());
        // When isRetry is true, downloadTextNoCache is used, so a retry fetches fresh text. In
        // both cases GBAWeather.create parses whatever text comes back.
        return GBAWeather.create(isRetry ? fragment.downloadData.downloadTextNoCache(url) : fragment.downloadData.downloadText(url));
    }
}
