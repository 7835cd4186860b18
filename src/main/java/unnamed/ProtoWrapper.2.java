package unnamed;

/**
 * Thin subclass that only forwards the given message to its superclass.
 */
public final class ProtoWrapper extends qg1 implements lt2 {
    public ProtoWrapper(com.google.protobuf.i0 message) {
        super(message);
    }
}
