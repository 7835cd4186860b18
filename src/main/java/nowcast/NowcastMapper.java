package nowcast;

import common.location.vo.MyLocation;

import hko.homepage.Homepage2Activity;
import hko.messaging.nowcast.vo.Nowdata;
import hko.nowcast.util.NowcastUtils;
import hko.nowcast.vo.NowcastData;
import hko.vo.Optional;

import io.reactivex.functions.Function;

/**
 * Maps the nowcast grid (kind 0) to the nowcast of the page's location; both stay wrapped, as the
 * grid may be missing.
 */
public final class NowcastMapper implements Function<Optional, Optional<NowcastData>> {
    public final Homepage2Activity activity;
    public final MyLocation location;
    public final int kind;

    public NowcastMapper(Homepage2Activity activity, MyLocation location, int kind) {
        this.activity = activity;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public Optional<NowcastData> apply(Optional nowcast) {
        return new Optional<>(NowcastUtils.toNowcastData(activity, (Nowdata.nowcastproto) nowcast.getData(), location));
    }
}
