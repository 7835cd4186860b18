package locationobservers;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

/**
 * Observer of the activity's current location (kind 4): hands it to the page's location-based view model, which
 * its cards read.
 */
public final class LocationObserver implements Observer<MyLocation> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public LocationObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(MyLocation value) {
        fragment.locBasedViewModel.locationSource.setValue(value);
    }
}
