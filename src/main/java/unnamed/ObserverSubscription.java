/*
 * Operator over a Flowable: each subscribe wraps the downstream observer in an ActionObserver with
 * the stored observer and eventSink, then subscribes that wrapper to the source.
 */
package unnamed;

public final class ObserverSubscription extends AbstractObservable {
    public final Consumer3 observer;
    public final Task2 eventSink;

    public ObserverSubscription(Flowable source, Consumer3 observer, Task2 eventSink) {
        super(source);
        this.observer = observer;
        this.eventSink = eventSink;
    }

    @Override
    public final void subscribe(Observer2 observer) {
        ActionObserver parent = new ActionObserver(observer, this.observer, this.eventSink);
        source.subscribeObserver(parent);
    }
}
