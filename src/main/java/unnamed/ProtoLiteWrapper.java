/*
 * Wraps a message in the builder base class and adds no behaviour of its own.
 */
package unnamed;

public final class ProtoLiteWrapper extends MessageBuilder implements ProtoOrBuilder {
    public ProtoLiteWrapper(com.google.protobuf.i0 message) {
        super(message);
    }
}
