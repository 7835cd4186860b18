/*
 * Runs as the subscriber of a location's weather load. It writes the result into the fragment's
 * shared view model only while that location is still selected, so a slow reply for an earlier
 * page can't overwrite a newer one.
 */
package unnamed;

import hko.callevo.gba.weather.model.GBAPageLocation;

import io.reactivex.functions.Consumer;

/**
 * Hands a loaded GBA weather to its page, unless the page has moved to another location meanwhile.
 */
public final class WeatherResultHandler implements Consumer<Object> {
    public final GbaLocationWeatherFragment fragment;
    public final GBAPageLocation location;
    public final RefreshInfo refreshInfo;
    public final int kind;

    public WeatherResultHandler(GbaLocationWeatherFragment fragment, GBAPageLocation location, RefreshInfo refreshInfo, int kind) {
        this.fragment = fragment;
        this.location = location;
        this.refreshInfo = refreshInfo;
        this.kind = kind;
    }

    @Override
    public void accept(Object weather) {
        if (location.equals(fragment.gbaLocationViewModel.selectedLocation.getValue())) {
            // Weather is set before loaded, so observers reacting to loaded already find the new
            // weather.
            fragment.gbaLocationViewModel.weather.setValue(weather);
            fragment.gbaLocationViewModel.loaded.setValue(Boolean.TRUE);
        }
    }
}
