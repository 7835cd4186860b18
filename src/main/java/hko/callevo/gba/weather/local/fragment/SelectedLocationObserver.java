/*
 * Copies each non-null location chosen in the GBA location list into the local weather page's
 * selectedLocation in gbaLocationViewModel.
 */
package hko.callevo.gba.weather.local.fragment;

import androidx.lifecycle.Observer;

import hko.callevo.gba.weather.model.GBAPageLocation;

/**
 * Follows the GBA location list's choice for the local weather page: posts it as the page's selected
 * location.
 */
public final class SelectedLocationObserver implements Observer<Object> {

    public final LocalWeatherFragment target;

    public SelectedLocationObserver(LocalWeatherFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        LocalWeatherFragment localWeatherFragment = target;
        GBAPageLocation location = (GBAPageLocation) value;
        if (location != null) {
            GBAPageLocation current = (GBAPageLocation) localWeatherFragment.gbaLocationViewModel.selectedLocation.getValue();
            // An equal value is not set again, so selectedLocation observers do not fire twice for
            // the same place; a null choice leaves the old selection in place.
            if (current == null || !current.equals(location)) {
                localWeatherFragment.gbaLocationViewModel.selectedLocation.setValue(location);
            }
        }
    }
}
