/*
 * Passes the given default protobuf instance straight to the g0 superclass constructor.
 */
package unnamed;

public final class ProtoReader extends com.google.protobuf.g0 {
    public ProtoReader(com.google.protobuf.i0 defaultInstance) {
        super(defaultInstance);
    }
}
