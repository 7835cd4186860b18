/*
 * A MessageBuilder that is also a MessageSource, constructed from a protobuf i0 value.
 */
package unnamed;

public final class ProtobufMessage extends MessageBuilder implements MessageSource {
    public ProtobufMessage(com.google.protobuf.i0 byteBuffer) {
        super(byteBuffer);
    }
}
