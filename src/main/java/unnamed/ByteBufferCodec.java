/*
 * Selector that accepts ByteBuffer values and returns buffers taken from the shared static
 * BUFFER_POOL supplier.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferCodec implements Selector {
    public static final ThreadLocalSupplier BUFFER_POOL = new ThreadLocalSupplier(1);

    @Override // unnamed.Selector
    public final boolean accepts(Object obj) {
        // The cast throws ClassCastException for a non-ByteBuffer argument; every ByteBuffer is
        // accepted.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return true;
    }

    @Override // unnamed.Selector
    public final Object getValue() {
        return (ByteBuffer) BUFFER_POOL.get();
    }
}
