/*
 * Concrete request type that adds nothing of its own and passes every constructor argument
 * unchanged to BaseRequest.
 */
package unnamed;

public final class DefaultRequest
extends BaseRequest {
    public DefaultRequest(RequestManager requestManager, String tag, String url, RequestOptions requestOptions, Object payload, CachePolicy cachePolicy, boolean shouldCache, boolean allowRetry, Priority priority, RequestCallback requestCallback) {
        super(requestManager, tag, url, requestOptions, payload, cachePolicy, shouldCache, allowRetry, priority, requestCallback);
    }
}
