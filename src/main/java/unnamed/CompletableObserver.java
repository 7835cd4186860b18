/*
 * Callback trio for a completable operation: subscription handle, success, failure.
 */
package unnamed;

public interface CompletableObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
