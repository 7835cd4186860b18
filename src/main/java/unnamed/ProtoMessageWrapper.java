/*
 * Adds nothing of its own; the constructor only forwards its argument to the superclass.
 */
package unnamed;

public final class ProtoMessageWrapper extends com.google.protobuf.g0 {
    public ProtoMessageWrapper(com.google.protobuf.i0 curator) {
        super(curator);
    }
}
