/*
 * Message builder whose construction is delegated entirely to MessageBuilder.
 */
package unnamed;

public final class MessageImpl extends MessageBuilder implements MessageLiteOrBuilder {
    public MessageImpl(com.google.protobuf.i0 reader) {
        super(reader);
    }
}
