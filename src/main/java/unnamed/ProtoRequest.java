/*
 * MessageBuilder subclass that only passes its message to the parent constructor.
 */
package unnamed;

public final class ProtoRequest extends MessageBuilder implements ProtoMessageContract {
    public ProtoRequest(com.google.protobuf.i0 message) {
        super(message);
    }
}
