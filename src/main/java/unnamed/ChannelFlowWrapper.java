/*
 * Flow adapter that forwards collection to an upstream RequestHandler and keeps ChannelFlowBase's
 * context, capacity and overflow settings. collect has direct paths only when capacity is -3. If
 * merging the flow context into the caller's context changes nothing, upstream runs in place. If
 * only the ElementKey element matches, it runs undispatched in the merged context. Everything else
 * goes through the base class. create rebuilds the wrapper around the same upstream.
 */
package unnamed;

public final class ChannelFlowWrapper extends ChannelFlowBase {
    public final RequestHandler upstream;

    public ChannelFlowWrapper(RequestHandler handler, CallbackContext callbackContext, int capacity, OverflowPolicy overflow) {
        super(callbackContext, capacity, overflow);
        this.upstream = handler;
    }

    @Override
    public final Object collect(SuspendAction suspendAction, Continuation continuation) {
        int capacity = this.capacity;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // -3 is the only capacity that enables the direct paths; any other value goes straight to
        // super.collect.
        if (capacity == -3) {
            CallbackContext context = continuation.getContext();
            CallbackContext flowContext = this.flowContext;
            CallbackContext plus;
            // Merge the flow's own context into the collector's context
            if (!(Boolean) flowContext.fold(Boolean.FALSE, new ContextFoldOperation(4))) {
                plus = context.plus(flowContext);
            } else {
                plus = ContextCopies.foldCopies(context, flowContext, false);
            }
            // When the merge adds nothing, upstream is called with the caller's own continuation.
            // Any result other than the suspension marker is reduced to Unit.
            if (Intrinsics.areEqual(plus, context)) {
                Object handle = this.upstream.handle(suspendAction, continuation);
                if (handle != suspended) {
                    handle = unit;
                }
                if (handle == suspended) {
                    return handle;
                }
                return unit;
            }
            ElementKey key = ElementKey.INSTANCE;
            // Matching ElementKey elements let execution switch context without a channel, through
            // withContextUndispatched with the merged context and its element count.
            if (Intrinsics.areEqual(plus.get(key), context.get(key))) {
                CallbackContext context2 = continuation.getContext();
                // Collectors that are already ChannelSendingCollector or NoOpCollector are used
                // unchanged. Any other collector is wrapped in a ContextSwitchingCollector bound
                // to the caller's context.
                SuspendAction collector = !(suspendAction instanceof ChannelSendingCollector) && !(suspendAction instanceof NoOpCollector)
                        ? new ContextSwitchingCollector(suspendAction, context2) : suspendAction;
                ProducerFunction producerFunction = new ProducerFunction(this, null, 3);
                Object result = StringUtils.withContextUndispatched(plus, collector, ThreadContexts.countElements(plus), producerFunction, continuation);
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
        }
        // Fallback for every other capacity, and for a merged context whose ElementKey element
        // differs from the caller's. The result is either the suspension marker or Unit.
        Object collect = super.collect(suspendAction, continuation);
        if (collect == suspended) {
            return collect;
        }
        return unit;
    }

    @Override
    public final Object collectTo(ChannelCoroutine scope, Continuation continuation) {
        // Upstream emits into the given channel scope through a ChannelSendingCollector. The
        // result is again reduced to the marker or Unit.
        ChannelSendingCollector collector = new ChannelSendingCollector(scope);
        Object handle = this.upstream.handle(collector, continuation);
        Unit unit = Unit.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (handle != suspended) {
            handle = unit;
        }
        if (handle == suspended) {
            return handle;
        }
        return unit;
    }

    @Override
    public final ChannelFlowBase create(CallbackContext callbackContext, int capacity, OverflowPolicy overflow) {
        return new ChannelFlowWrapper(this.upstream, callbackContext, capacity, overflow);
    }

    @Override
    public final String toString() {
        // Prints the upstream, an arrow, then the base description.
        return this.upstream + " -> " + super.toString();
    }
}
