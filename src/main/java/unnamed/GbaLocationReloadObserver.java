package unnamed;

import androidx.lifecycle.Observer;

import hko.callevo.gba.weather.model.GBAPageLocation;

/**
 * Reloads a GBA location page's weather: kind 0 on a refresh of the GBA pages (the page's own
 * location), 1 when the page's location is set.
 */
public final class GbaLocationReloadObserver implements Observer<Object> {
    public final GbaLocationWeatherFragment fragment;
    public final int kind;

    public GbaLocationReloadObserver(GbaLocationWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        Object location = kind == 0 ? fragment.gbaLocationViewModel.selectedLocation.getValue() : value;
        if (location != null) {
            fragment.fetchWeatherData((GBAPageLocation) location, value instanceof RefreshInfo ? (RefreshInfo) value : new RefreshInfo(), false);
        }
    }
}
