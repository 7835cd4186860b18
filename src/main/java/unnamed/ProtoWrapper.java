package unnamed;

/**
 * Wraps the given message and hands it to the superclass constructor unchanged.
 */
public final class ProtoWrapper extends com.google.protobuf.g0 {
    public ProtoWrapper(com.google.protobuf.i0 message) {
        super(message);
    }
}
