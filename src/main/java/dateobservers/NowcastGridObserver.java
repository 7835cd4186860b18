/*
 * Observer that turns each new nowcast grid into nowcast data for the fragment's current location.
 * It stores the result in the location view model's nowcast source, which the nowcast card reads.
 */
package dateobservers;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.messaging.nowcast.vo.Nowdata;
import hko.nowcast.util.NowcastUtils;

/**
 * Observer of the nowcast grid data (kind 2): publishes the nowcast of the page's location to its nowcast card.
 */
public final class NowcastGridObserver implements Observer<Nowdata.nowcastproto> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public NowcastGridObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Nowdata.nowcastproto value) {
        // The location is read when the grid arrives. With no location yet, the grid is dropped
        // and the nowcast source keeps its old value; a later change of location alone does not
        // convert anything here.
        MyLocation location = fragment.locBasedViewModel.locationSource.getValue();
        if (location != null) {
            fragment.locBasedViewModel.nowcastDataSource.setValue(NowcastUtils.toNowcastData(fragment.context, value, location));
        }
    }
}
