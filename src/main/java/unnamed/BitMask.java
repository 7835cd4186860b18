/*
 * Allocates a bit set sized by the descriptor's element count, with every bit at or past that
 * count set to 1. Up to 64 elements fit in word0; larger sizes use the extra words array for the
 * bits beyond the first 64.
 */
package unnamed;

public final class BitMask {
    public static final long[] EMPTY_LONGS = new long[0];
    public final MemberDescriptor descriptor;
    public final Strategy strategy;
    public long word0;
    public final long[] words;

    public BitMask(MemberDescriptor descriptor, Strategy strategy) {
        this.descriptor = descriptor;
        this.strategy = strategy;
        int size = descriptor.getSize();
        if (size <= 64) {
            // For size 10, -1L << 10 leaves bits 0–9 clear and sets the rest; size 64 needs no
            // padding bits, so word0 is 0.
            this.word0 = size != 64 ? -1L << size : 0L;
            this.words = EMPTY_LONGS;
            return;
        }
        this.word0 = 0L;
        long[] arr = new long[(size - 1) >>> 6];
        if ((size & 63) != 0) {
            int index = arr.length - 1;
            // Java takes the shift modulo 64, so for size 65 only bit 0 of the last word stays
            // clear.
            arr[index] = -1L << size;
        }
        this.words = arr;
    }
}
