/*
 * Subscriber callbacks for a request's start, each next request, completion and error.
 */
package unnamed;

public interface ReactiveSubscriber extends Subscriber {
    void onStart(BaseRequest request);

    void onNext(DefaultRequest request);

    void onComplete(BaseRequest request);

    void onError(BaseRequest request, Throwable error);
}
