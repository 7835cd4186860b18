/*
 * Concrete message builder seeded with a default instance; it adds no behavior.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder implements MessageAccessor {
    public MessageWrapper(com.google.protobuf.i0 defaultInstance) {
        super(defaultInstance);
    }
}
