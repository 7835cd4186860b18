/*
 * On each subscription, builds a PipelineSubscription from the subscriber, a value obtained from
 * the source's parent cast to ChainNode, and the delegate. It gives the subscription to the
 * subscriber through onSubscribe before the source starts tracking the subscription's handle.
 */
package unnamed;

public final class RequestPipeline extends BaseWrapper {
    public final MultiDelegate delegate;
    public final ChainNode source;

    public RequestPipeline(ChainNode source, MultiDelegate multiDelegate) {
        this.source = source;
        this.delegate = multiDelegate;
    }

    @Override
    public final void subscribeActual(SubscriberCallback subscriberCallback) {
        ChainNode node = this.source;
        PipelineSubscription subscription = new PipelineSubscription(subscriberCallback, ((ChainNode) node.parent).obtain(), this.delegate);
        subscriberCallback.onSubscribe(subscription);
        node.track(subscription.handle);
    }
}
