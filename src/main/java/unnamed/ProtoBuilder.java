/*
 * Subclass whose constructor passes its message argument straight to its superclass, adding no
 * behaviour.
 */
package unnamed;

public final class ProtoBuilder extends com.google.protobuf.g0 {
    public ProtoBuilder(com.google.protobuf.i0 message) {
        super(message);
    }
}
