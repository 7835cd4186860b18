package rxfunctions;

import common.location.utils.MyLocationUtils;
import common.location.vo.MyLocation;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns a last known location into a location with its downloaded place name; without one, the
 * observatory's position with the default names.
 */
public final class LastLocationMapper implements Function<RxLocation, ObservableSource<MyLocation>> {
    private final RxLocationHelper helper;

    public LastLocationMapper(RxLocationHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public ObservableSource<MyLocation> apply(RxLocation rxLocation) {
        return Observable.just(MyLocationUtils.downloadLocation(helper.prefControl, helper.localResourceReader, helper.downloadHelper,
                rxLocation.getLatLng(), rxLocation.isFromRequest()));
    }
}
