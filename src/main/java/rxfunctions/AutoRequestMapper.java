package rxfunctions;

import common.rxlocation.RxLocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Carries whether the request is automatic on to the request step, on the helper's thread.
 */
public final class AutoRequestMapper implements Function<Boolean, ObservableSource<Boolean>> {
    private final RxLocationHelper helper;

    public AutoRequestMapper(RxLocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public ObservableSource<Boolean> apply(Boolean isAuto) {
        return Observable.just(isAuto);
    }
}
