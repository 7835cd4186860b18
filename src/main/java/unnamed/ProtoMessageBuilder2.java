/*
 * Message builder bound to the given protobuf message that also implements MessageAccessor.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends MessageBuilder implements MessageAccessor {
    public ProtoMessageBuilder2(com.google.protobuf.i0 message) {
        super(message);
    }
}
