/*
 * Maps the automatic-or-manual flag to a stream that requests one location. It delegates to the
 * helper's requestLocationWithTimeout, using the timeout and unit given at construction.
 */
package rxfunctions;

import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Requests one location, giving up with an empty RxLocation after the timeout.
 */
public final class RequestLocationMapper implements Function<Boolean, ObservableSource<RxLocation>> {
    private final RxLocationHelper helper;
    private final long timeout;
    private final TimeUnit timeUnit;
    private final RxLocationRequest request;

    public RequestLocationMapper(RxLocationHelper helper, long timeout, TimeUnit timeUnit, RxLocationRequest request) {
        this.helper = helper;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.request = request;
    }

    @Override
    public ObservableSource<RxLocation> apply(Boolean isAuto) {
        // Each flag value starts a new request; the timeout and unit are the same on every call
        // because they are fixed in this mapper's fields.
        return helper.requestLocationWithTimeout(timeout, timeUnit, isAuto);
    }
}
