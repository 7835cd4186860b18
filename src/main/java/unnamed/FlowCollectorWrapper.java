/*
 * Adapts a ViewModelState to the flow interfaces: collecting forwards to the upstream, and
 * getValue reads its current value. createProvider returns this object when the requested
 * buffering would change nothing, and otherwise wraps it in a BufferedFlowAdapter.
 */
package unnamed;

public final class FlowCollectorWrapper implements StateSource, RequestHandler, ScopedProviderFactory {
    public final ViewModelState upstream;
    private final Job2 job;

    public FlowCollectorWrapper(ViewModelState upstream) {
        this.upstream = upstream;
        this.job = null;
    }

    @Override
    public final RequestHandler createProvider(ExecutionContext context, int capacity, OverflowStrategy strategy) {
        // Examples: capacity 1 with DROP_OLDEST returns this. Capacity 0 with SUSPEND also returns
        // this. Capacity 64 with SUSPEND gets a BufferedFlowAdapter.
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || strategy != OverflowStrategy.DROP_OLDEST) {
            return ((capacity != 0 && capacity != -3) || strategy != OverflowStrategy.SUSPEND) ? new BufferedFlowAdapter(this, context, capacity, strategy) : this;
        }
        return this;
    }

    @Override
    public final Object handle(Continuation2 collector, ResumeCallback continuation) {
        this.upstream.collect(collector, continuation);
        // Always returns the suspended marker; values reach the caller through the collector
        // handed to upstream.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.upstream.getValue();
    }
}
