package unnamed;

/**
 * Wraps a protobuf message through the builder base.
 */
public final class ProtoWrapper3
extends MessageBuilder
implements MessageAccessor {
    public ProtoWrapper3(com.google.protobuf.i0 message) {
        super(message);
    }
}
