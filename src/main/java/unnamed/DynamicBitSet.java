/*
 * Packs one of several behaviours into a single class, chosen by the constructor. With classId 0
 * it is a growable bit set stored as a chain of 64-bit blocks: index i below 64 lives in this
 * block and larger indexes pass to next with i reduced by 64. Insert and remove shift the higher
 * bits and carry the overflow bit between blocks. With the LongArray constructor it instead caches
 * the sum of that array in bits, using -1 as "not yet computed".
 */
package unnamed;

public final class DynamicBitSet {
    // Selects which of the merged behaviours this instance has
    public final int classId;
    /**
     * Holds bits 0 to 63 of this block, the cached sum for the LongArray form, or the fixed
     * starting value of the ArrayProvider form.
     */
    public long bits;
    /**
     * Holds the next DynamicBitSet block, a LongArray or an ArrayProvider, depending on the
     * constructor that was used.
     */
    public Object next;

    public DynamicBitSet(int i) {
        this.classId = i;
        // For case 3, bits keeps the field default of 0, so every int constructor starts empty.
        switch (i) {
            case 3:
                return;
            default:
                this.bits = 0L;
                return;
        }
    }

    /**
     * Clearing an index past the end of the chain does nothing and adds no blocks.
     */
    public final void clearBit(int i) {
        if (i >= 64) {
            DynamicBitSet dynamicBitSet = (DynamicBitSet) this.next;
            if (dynamicBitSet != null) {
                dynamicBitSet.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits = (~(1L << i)) & this.bits;
    }

    /**
     * Counts set bits below index i; for bits 0b1011 and i 2 the mask is 0b11, which gives 2, and
     * for a longer index the whole block is counted and the rest is added from next.
     */
    public final int countBitsBefore(int i) {
        DynamicBitSet dynamicBitSet = (DynamicBitSet) this.next;
        if (dynamicBitSet == null) {
            long j = this.bits;
            if (i >= 64) {
                return Long.bitCount(j);
            }
            return Long.bitCount(j & ((1L << i) - 1));
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        } else {
            return dynamicBitSet.countBitsBefore(i - 64) + Long.bitCount(this.bits);
        }
    }

    /**
     * Appends an empty block so the chain can reach the next 64 indexes.
     */
    public final void ensureNext() {
        if (((DynamicBitSet) this.next) == null) {
            this.next = new DynamicBitSet(0);
        }
    }

    /**
     * Reading a high index grows the chain as a side effect.
     */
    public final boolean getBit(int i) {
        if (i < 64) {
            return (this.bits & (1L << i)) != 0;
        }
        ensureNext();
        return ((DynamicBitSet) this.next).getBit(i - 64);
    }

    /**
     * The sum is computed only once, while bits still holds -1, and later calls return the cached
     * total.
     */
    public final long countAllBits() {
        LongArray longArray = (LongArray) this.next;
        long j = this.bits;
        if (j != -1) {
            return j;
        }
        this.bits = 0L;
        int size = longArray.size();
        for (int i = 0; i < size; i++) {
            this.bits += longArray.get(i);
        }
        return this.bits;
    }

    /**
     * Shifts every bit at or above i up by one place; for bits 0b101, inserting true at 1 keeps
     * 0b1, shifts 0b100 to 0b1000, then sets bit 1, giving 0b1011.
     */
    public final void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            ((DynamicBitSet) this.next).insertBit(i - 64, z);
            return;
        }
        long j = this.bits;
        // The highest bit is shifted out into the next block
        boolean bit = (j & 0x8000000000000000L) != 0L;
        long j2 = 1L << i;
        long j3 = j2 - 1;
        this.bits = ((j & (~j3)) << 1) | (j & j3);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The carry moves on when it is set or when a later block exists, because those later
        // blocks must shift as well.
        if (bit || ((DynamicBitSet) this.next) != null) {
            ensureNext();
            ((DynamicBitSet) this.next).insertBit(0, bit);
        }
    }

    /**
     * Returns the old value of bit i and closes the gap; for 0b1011, removing index 1 returns true
     * and leaves 0b101.
     */
    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((DynamicBitSet) this.next).removeBit(i - 64);
        }
        long j = 1L << i;
        long j2 = this.bits;
        boolean z = (j2 & j) != 0;
        long j3 = j2 & (~j);
        this.bits = j3;
        long j4 = j - 1;
        // Bit i has just been cleared, so rotating the upper part right puts 0 into bit 63 before
        // it is borrowed from the next block.
        this.bits = (j3 & j4) | Long.rotateRight(j3 & (~j4), 1);
        DynamicBitSet dynamicBitSet = (DynamicBitSet) this.next;
        if (dynamicBitSet != null) {
            if (dynamicBitSet.getBit(0)) {
                setBit(63);
            }
            ((DynamicBitSet) this.next).removeBit(0);
        }
        return z;
    }

    /**
     * Zeroes every block but keeps the length of the chain.
     */
    public final void clearAll() {
        this.bits = 0L;
        DynamicBitSet dynamicBitSet = (DynamicBitSet) this.next;
        if (dynamicBitSet != null) {
            dynamicBitSet.clearAll();
        }
    }

    public final void setBit(int i) {
        if (i < 64) {
            this.bits = (1L << i) | this.bits;
            return;
        }
        ensureNext();
        ((DynamicBitSet) this.next).setBit(i - 64);
    }

    @Override
    public final String toString() {
        // The chain prints with the highest block first, and blocks are separated by "xx".
        switch (this.classId) {
            case 0:
                if (((DynamicBitSet) this.next) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((DynamicBitSet) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    /**
     * The -1 marks the sum as not yet computed for countAllBits.
     */
    public DynamicBitSet(LongArray longArray) {
        this.classId = 1;
        this.next = longArray;
        this.bits = -1L;
    }

    public DynamicBitSet(ArrayProvider arrayProvider) {
        this.classId = 2;
        // The getClass call throws NullPointerException when arrayProvider is null.
        arrayProvider.getClass();
        this.next = arrayProvider;
        this.bits = 262144L;
    }
}
