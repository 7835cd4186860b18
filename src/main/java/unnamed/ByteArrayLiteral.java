/*
 * Wraps a byte array as a ByteString that reads bytes by index, copies a leading run into another
 * array and compares by content. Equality first settles identity, type, size and the empty case.
 * Any other ByteString kind gets the decision from its own equals. Two array-backed values are
 * compared byte by byte from offset 0, unless both cached hashes are nonzero and differ.
 */
package unnamed;

public class ByteArrayLiteral extends ByteStringBase {
    private static final long serialVersionUID = 1L;
    public final byte[] bytes;

    public ByteArrayLiteral(byte[] bytes) {
        this.hash = 0;
        // Dereferencing the argument throws NullPointerException for a null array before anything
        // is stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public void copyTo(int size, byte[] target) {
        // Copies the first size bytes into the start of target; a size beyond either array's
        // length makes System.arraycopy throw.
        System.arraycopy(this.bytes, 0, target, 0, size);
    }

    @Override
    public final boolean equals(Object thatObj) {
        if (thatObj == this) {
            return true;
        }
        else if (!(thatObj instanceof ByteString)) {
            return false;
        }
        else if (this.size() != ((ByteString)thatObj).size()) {
            return false;
        }
        else if (this.size() == 0) {
            return true;
        }
        else if (!(thatObj instanceof ByteArrayLiteral)) {
            // Hands the comparison to the other ByteString kind, passing this as the argument.
            return thatObj.equals(this);
        }
        else {
            ByteArrayLiteral that = (ByteArrayLiteral)thatObj;
            int thisHash = this.hash;
            int thatHash = that.hash;
            // Two nonzero hashes that differ, e.g. 17 and 42, return false with no scan; a zero on
            // either side, or equal hashes, falls through to the byte comparison.
            if(thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
                int length = this.size();
                if(length > that.size()) {
                    throw new IllegalArgumentException("Length too large: " + length + this.size());
                }
                if(length > that.size()) {
                    int thatLength = that.size();
                    throw new IllegalArgumentException(ArrayUtils.startBuilder(length, "Ran off end of other: 0, ", ", ").append(thatLength).toString());
                }
                byte[] thatBytes = that.bytes;
                int thisIndex = this.getOffset();
                int thatIndex = that.getOffset();
                // Walks length bytes starting at getOffset() on both sides, which is 0 for this
                // class.
                for (; thisIndex < length + this.getOffset(); ++ thisIndex, ++ thatIndex) {
                    if (this.bytes[thisIndex] != thatBytes[thatIndex]) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public byte getByteUnchecked(int index) {
        return this.bytes[index];
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
