package unnamed;

public final class ProtoBackedObject extends MessageBuilder implements MessageAccessor {
    /**
     * Passes the prototype straight to the builder base.
     */
    public ProtoBackedObject(com.google.protobuf.i0 prototype) {
        super(prototype);
    }
}
