package unnamed;

/**
 * Cloneable data that can produce a {@link ProtoMessageType}.
 */
public interface CopyableData
    extends MessageLiteOrBuilder, Cloneable {
    /**
     * Returns a ProtoMessageType produced from this data.
     */
    ProtoMessageType copy();
}
