package unnamed;

public final class ProtoMessageBuilder extends MessageBuilder implements ProtoMessageOrBuilder {
    /**
     * Starts from the given default message instance.
     */
    public ProtoMessageBuilder(com.google.protobuf.i0 defaultInstance) {
        super(defaultInstance);
    }
}
