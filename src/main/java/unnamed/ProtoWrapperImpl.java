/*
 * Holds one protobuf i0 value; loading the class first calls y41.b().
 */
package unnamed;

public final class ProtoWrapperImpl implements jd3 {
    public final com.google.protobuf.i0 value;

    static {
        y41.b();
    }

    public ProtoWrapperImpl(com.google.protobuf.i0 value) {
        this.value = value;
    }
}
