/*
 * Do-nothing RxJava consumer base; @CallSuper requires overrides of accept to call super.accept.
 */
package common.rxlocation;

import androidx.annotation.CallSuper;

import io.reactivex.functions.Consumer;

public class RxConsumer<T> implements Consumer<T> {
    @CallSuper
    @Override
    public void accept(T item) {
        // To be overridden.
    }
}
