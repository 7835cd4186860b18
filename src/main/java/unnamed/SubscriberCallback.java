/*
 * Callbacks for a subscription: onSubscribe, onNext per value, onComplete and onError.
 */
package unnamed;

public interface SubscriberCallback {
    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object value);
}
