/*
 * Exposes a MessageBuilderBase built from the given value as a MessageAccessor.
 */
package unnamed;

public final class SerializedMessage extends MessageBuilderBase implements MessageAccessor {
    public SerializedMessage(com.google.protobuf.i0 message) {
        super(message);
    }
}
