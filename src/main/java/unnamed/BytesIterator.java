/*
 * Walks a byte source by position and boxes each byte as a Byte. The kind field records which of
 * the two source types the constructor received, and next casts the shared source field back to
 * that type. The size is read once at construction, so later changes to the source's length are
 * never seen; hasNext compares index with that stored size in the same way for both kinds. remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class BytesIterator implements Iterator {
    /**
     * 0 for a ByteArraySource and 1 for a ByteListSource; every branch treats any value other than
     * 0 as the ByteListSource case.
     */
    public final int kind;
    public final Object source;
    public int index;
    public final int size;

    public BytesIterator(ByteArraySource paramByteArraySource) {
        this.kind = 0;
        this.source = paramByteArraySource;
        this.index = 0;
        this.size = paramByteArraySource.size();
    }

    public BytesIterator(ByteListSource paramByteListSource) {
        this.kind = 1;
        this.source = paramByteListSource;
        this.index = 0;
        this.size = paramByteListSource.size();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < this.size;
            default:
                return this.index < this.size;
        }
    }

    @Override
    public final Object next() {
        Object localObject;
        switch (this.kind) {
            case 0: {
                localObject = (ByteArraySource) this.source;
                int i = this.index;
                // index advances only when a byte is returned. Past the end it calls
                // ErrorLogger.fail() and yields null if that call returns, leaving index at size.
                if (i < this.size) {
                    this.index = (i + 1);
                    localObject = Byte.valueOf(((ByteArraySource) localObject).byteAt(i));
                } else {
                    ErrorLogger.fail();
                    localObject = null;
                }
                return localObject;
            }
            default: {
                localObject = (ByteListSource) this.source;
                int i = this.index;
                if (i < this.size) {
                    this.index = (i + 1);
                    localObject = Byte.valueOf(((ByteListSource) localObject).byteAt(i));
                } else {
                    ErrorLogger.fail();
                    localObject = null;
                }
                return localObject;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
