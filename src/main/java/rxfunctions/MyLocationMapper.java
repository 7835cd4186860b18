package rxfunctions;

import common.location.utils.MyLocationResultUtils;
import common.location.utils.MyLocationUtils;
import common.location.vo.MyLocation;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;

import io.reactivex.functions.Function;

/**
 * Turns the fix into the Hong Kong location shown for it: the auto location result is stored
 * with its downloaded place name (without a fix the stored auto position is used), then read as
 * a location inside Hong Kong.
 */
public final class MyLocationMapper implements Function<RxLocation, MyLocation> {
    private final RxLocationHelper helper;

    public MyLocationMapper(RxLocationHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public MyLocation apply(RxLocation rxLocation) {
        return MyLocationUtils.toHKLocation(helper.localResourceReader,
                MyLocationResultUtils.updateAutoLocation(helper.prefControl, helper.downloadHelper, rxLocation.getLatLng(), rxLocation.isFromRequest()));
    }
}
