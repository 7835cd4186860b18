/*
 * Passes a protobuf object to MessageBuilder and adds no behaviour.
 */
package unnamed;

public final class ProtoMessageHolder extends MessageBuilder implements ProtoMessageAccessor {

    public ProtoMessageHolder(com.google.protobuf.i0 messageLite) {
        super(messageLite);
    }
}
