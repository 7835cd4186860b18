/*
 * Flow that collects its upstream through a FlowCollectWrapper, which wraps the downstream
 * collector with the scope and dispatcher.
 */
package unnamed;

public final class MappedFlow implements l91 {
    public final l91 upstream;

    public final CollectScope scope;

    public final CollectDispatcher dispatcher;

    @Override
    public final Object b(n91 collector, ia0 continuation) {
        Object upstream = this.upstream.b(new FlowCollectWrapper(collector, this.scope, this.dispatcher), continuation);
        // Passes the suspension marker through; otherwise returns pr4.a once upstream collection
        // finishes.
        if (upstream == kb0.COROUTINE_SUSPENDED) {
            return upstream;
        }
        return pr4.a;
    }

    public MappedFlow(l91 upstream, CollectScope scope, CollectDispatcher dispatcher) {
        this.upstream = upstream;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

}
