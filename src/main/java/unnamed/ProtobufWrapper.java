/*
 * Thin MessageBuilder subclass whose only constructor passes its argument to the superclass.
 */
package unnamed;

public final class ProtobufWrapper extends MessageBuilder implements lt2 {
    public ProtobufWrapper(final com.google.protobuf.i0 i0) {
        super(i0);
    }
}
