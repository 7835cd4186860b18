/*
 * Message builder that passes the given com.google.protobuf.i0 straight to its superclass.
 */
package unnamed;

public final class ProtoMessageLite extends MessageBuilder implements MessageLiteOrBuilder {

    public ProtoMessageLite(com.google.protobuf.i0 i) {
        super(i);
    }
}
