/*
 * Builder subclass that only forwards its default instance to MessageBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper3 extends MessageBuilder implements MessageLiteOrBuilder {
    public ProtoMessageWrapper3(com.google.protobuf.i0 defaultInstance) {
        super(defaultInstance);
    }
}
