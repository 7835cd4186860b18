/*
 * Wraps each request's observer before passing it on to the delegate encoder. The wrapper type is
 * chosen from the request's data, and both wrapper types receive this router and the retry limit.
 * The second type also gets a new vj3 over the cache, plus the pool.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestRouter implements EventEncoder {

    public final ch1 cache;

    public final Executor executor;

    public final HolderFactory callback;
    
    public final vw1 pool;
    
    public final xt0 decorator;
    
    public final boolean enabled;
    
    public final EventEncoder delegate;
    
    public final int maxRetries;

    public final ra3 config;

    public RequestRouter(ch1 cache, Executor executor, HolderFactory callback, vw1 pool, xt0 decorator, boolean enabled, EventEncoder encoder, int maxRetries, ra3 config) {
        this.cache = cache;
        this.executor = executor;
        this.callback = callback;
        this.pool = pool;
        this.decorator = decorator;
        this.enabled = enabled;
        delegate = encoder;
        this.maxRetries = maxRetries;
        this.config = config;
    }

    @Override
    public final void encode(final jm observer, final BaseRequest request) {
        n30.m();
        gy1 requestData = request.a;
        ki0 observer2;
        // A gi0 is used only when both gt4.c and iy1.b reject requestData.b; if either accepts it,
        // an hi0 with its own fresh vj3 is used instead.
        if (!gt4.c(requestData.b) && !iy1.b(requestData.b)) {
            observer2 = new gi0(this, observer, request, maxRetries);
        } else {
            vj3 connection = new vj3(cache);
            observer2 = new hi0(this, observer, request, connection, pool, maxRetries);
        }
        delegate.encode(observer2, request);
    }
}
