/*
 * A Source for one fixed Integer: each subscriber receives a ValueEmission that wraps the value,
 * and get returns the value directly.
 */
package unnamed;

public final class ConstantValueHolder extends BaseWrapper implements Source {
    public final Integer value;

    public ConstantValueHolder(Integer num) {
        this.value = num;
    }

    @Override
    public final void subscribe(SubscriberCallback subscriberCallback) {
        subscriberCallback.onSubscribe(new ValueEmission(subscriberCallback, this.value));
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
