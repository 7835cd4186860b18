/*
 * Wraps each location in a one-item Observable that emits it unchanged and then completes, which
 * gives a flatMap step one stream per location.
 */
package rxfunctions;

import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Emits the location again as a stream of its own.
 */
public final class FlatMapRxLocationFunction implements Function<RxLocation, ObservableSource<RxLocation>> {
    public FlatMapRxLocationFunction(RxLocationHelper.FlatMapRxLocationTransformer transformer) {
    }

    @Override
    public ObservableSource<RxLocation> apply(RxLocation rxLocation) {
        return Observable.just(rxLocation);
    }
}
