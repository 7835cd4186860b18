/*
 * Wraps a byte array as a leaf byte sequence and answers size, byte lookup, copying, equality,
 * hashing, UTF-8 checks, slicing, charset decoding and writing straight from that array, always
 * starting at index 0. Slices are handed off to BoundedByteSequence views over the same array, and
 * content comparisons against other sequence types are delegated to them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable wrapper around a {@code byte} array.
 */

public final class ArrayByteSequence extends LeafByteSequence {

    /**
     * The bytes that make up this sequence.
     */
    public final byte[] bytes;

    private static final long serialVersionUID = 1L;

    public ArrayByteSequence(byte[] bytes) {
        // The array is stored as given, not copied, so later changes the caller makes to it show
        // through this sequence.
        if (bytes == null) throw new NullPointerException();
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public void copyTo(int nTargetArray, byte[] targetArray) {
        // Copies the first nTargetArray bytes into targetArray from index 0; a count larger than
        // either array makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(bytes, 0, targetArray, 0, nTargetArray);
    }

    @Override
    public boolean contentEquals(ByteSequence other) {
        if (other instanceof ArrayByteSequence) {
            // Arrays.equals is true only for equal lengths and identical bytes.
            return Arrays.equals(bytes, ((ArrayByteSequence) other).bytes);
        }
        if (other instanceof BoundedByteSequence) {
            int aLimit = bytes.length;
            int bLimit = ((BoundedByteSequence) other).length;
            // A bounded sequence shorter than this array raises an exception instead of returning
            // false; for example, 5 bytes against a length of 3 throws.
            if (aLimit > bLimit) {
                throw new IllegalArgumentException("Length too large: " + aLimit + bytes.length);
            }
            if (aLimit <= bLimit) {
                if (other instanceof ArrayByteSequence) {
                    return ByteSequence.rangeEquals(0, 0, aLimit, bytes, ((ArrayByteSequence) other).bytes);
                }
                byte[] thatBytes = ((BoundedByteSequence) other).bytes;
                // Compares aLimit bytes from index 0 here against the other's array starting at
                // its offset; a 4-byte array against offset 10 checks its bytes 10 to 13.
                return ByteSequence.rangeEquals(0, ((BoundedByteSequence) other).offset, aLimit, bytes, thatBytes);
            } else {
                Logger4.throwIllegalArgument(ArrayUtils.concat("Ran off end of other: 0, ", aLimit, ", ", bLimit));
                return false;
            }
        }
        // Any other sequence type decides, with this sequence passed back to it.
        return other.contentEquals(this);
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public boolean isValidUtf8() {
        Utf8Processor processor = Utf8Holder.PROCESSOR;
        return Utf8Holder.isValid(0, bytes, bytes.length);
    }

    @Override
    public ByteInput newInput() {
        return ArrayByteInput.create(bytes, 0, bytes.length, true);
    }

    @Override
    public int partialHash(int hash, int length) {
        // Folds the first length bytes, counted from index 0, into the running hash.
        return Checks.hashBytes(hash, 0, bytes, length);
    }

    @Override
    public LeafByteSequence substring(int startIndex, int endIndex) {
        byte[] bytes = this.bytes;
        // checkRange validates the range against the array length and returns the slice length; an
        // empty slice yields the shared EMPTY sequence instead of a new view.
        int length = ByteSequence.checkRange(startIndex, endIndex, bytes.length);
        return length == 0 ? ByteSequence.EMPTY : new BoundedByteSequence(startIndex, bytes, length);
    }

    @Override
    public String decode(Charset charset) {
        return new String(bytes, charset);
    }

    @Override
    public void writeTo(ProtoWriter protoWriter) {
        byte[] bytes = this.bytes;
        protoWriter.writeBytes(0, bytes, bytes.length);
    }
}
