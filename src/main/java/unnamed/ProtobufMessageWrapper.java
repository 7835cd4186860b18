package unnamed;

/**
 * Message builder wrapper for a protobuf message.
 */
public final class ProtobufMessageWrapper extends MessageBuilder implements lt2 {
    public ProtobufMessageWrapper(com.google.protobuf.i0 message) {
        super(message);
    }
}
