/*
 * Builder type that passes a protobuf i0 instance to MessageBuilder and adds lt2.
 */
package unnamed;

public final class ProtoMessage2 extends MessageBuilder implements lt2 {
    public ProtoMessage2(com.google.protobuf.i0 instance) {
        super(instance);
    }
}
