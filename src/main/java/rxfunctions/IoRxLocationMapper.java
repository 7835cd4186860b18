package rxfunctions;

import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;

import io.reactivex.functions.Function;

/**
 * Passes the location on unchanged; it only marks the step where the stream moved to the IO
 * thread.
 */
public final class IoRxLocationMapper implements Function<RxLocation, RxLocation> {
    public IoRxLocationMapper(RxLocationHelper.IoRxLocationTransformer transformer, int kind) {
    }

    @Override
    public RxLocation apply(RxLocation rxLocation) {
        return rxLocation;
    }
}
