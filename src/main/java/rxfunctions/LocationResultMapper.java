package rxfunctions;

import common.location.utils.MyLocationResultUtils;
import common.location.vo.MyLocationResult;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns the fix into the stored auto location result, with its place name downloaded; without a
 * fix the stored auto position gets its name refreshed.
 */
public final class LocationResultMapper implements Function<RxLocation, ObservableSource<MyLocationResult>> {
    private final RxLocationHelper helper;

    public LocationResultMapper(RxLocationHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public ObservableSource<MyLocationResult> apply(RxLocation rxLocation) {
        return Observable.just(MyLocationResultUtils.updateAutoLocation(helper.prefControl, helper.downloadHelper, rxLocation.getLatLng(), rxLocation.isFromRequest()));
    }
}
