/*
 * Stores items in one power-of-two array with linear probing. add scrambles the hash code with a
 * multiplier, folds the upper 16 bits into the lower ones, and walks forward to the first free
 * slot. removeAt closes the gap with backward shifting so probe runs stay unbroken. addLast reads
 * the same fields as a ring buffer and doubles it when the tail catches the head.
 */
package unnamed;

/**
 * Open-addressing hash set. When used through {@link #addLast} as a circular array,
 * {@code mask} holds the head index, {@code size} the tail index and
 * {@code threshold} the capacity bitmask.
 */
public final class OpenHashSet {
    public Object[] table;
    public int mask;
    public int size;
    public int threshold;

    public void addLast(final QueuedTask action) {
        final Object[] table = this.table;
        final int size = this.size;
        table[size] = action;
        // The tail advances and wraps through the bitmask. For example, with capacity 8 (mask 7),
        // tail 7 becomes 0.
        final int size2 = this.size = this.threshold & size + 1;
        final int mask = this.mask;
        // When the tail meets the head, the slot just written has filled the ring, so the ring
        // grows at once.
        if (size2 == mask) {
            final int length = table.length;
            final int n = length - mask;
            final int length2 = length << 1;
            // A doubled length below zero means int overflow, so growth is refused and reported
            // through Logger3.fail.
            if (length2 >= 0) {
                // After the copy, the oldest element sits at index 0 and the tail at the old
                // length. For example, a full ring of 8 becomes 16 with head 0, tail 8 and bitmask
                // 15.
                final Object[] array = new Object[length2];
                SetUtils.copyInto(0, mask, length, table, array);
                SetUtils.copyInto(n, 0, this.mask, this.table, array);
                this.table = array;
                this.mask = 0;
                this.size = length;
                this.threshold = length2 - 1;
                return;
            }
            Logger3.fail("Max array capacity exceeded");
        }
    }
    public void add(final TrackedItem item) {
        final Object[] table = this.table;
        final int mask = this.mask;
        final int hash = item.hashCode() * -1640531527;
        int pos = (hash ^ hash >>> 16) & mask;
        Object entry = table[pos];
        // An equal item already in the probe run leaves the set unchanged. The probe stops only at
        // a null, so the table must hold at least one empty slot.
        if (entry != null) {
            if (entry.equals(item)) {
                return;
            }
            while (true) {
                pos = pos + 1 & mask;
                entry = table[pos];
                if (entry == null) {
                    break;
                }
                if (entry.equals(item)) {
                    return;
                }
            }
        }
        table[pos] = item;
        final int i = this.size + 1;
        this.size = i;
        // Once size reaches the threshold, the table doubles. For example, length 16 with
        // threshold 12 becomes length 32 with mask 31 and threshold 24.
        if (i >= this.threshold) {
            final Object[] table2 = this.table;
            int index = table2.length;
            final int length = index << 1;
            final int n3 = length - 1;
            final Object[] array = new Object[length];
            // Rehashing scans old slots from the end downward, skipping nulls, and stops after
            // moving exactly size entries.
            for (int remaining = i; remaining != 0; --remaining) {
                Object entry2;
                do {
                    index--;
                    entry2 = table2[index];
                } while (entry2 == null);
                final int hash2 = entry2.hashCode() * -1640531527;
                int slot = (hash2 ^ hash2 >>> 16) & n3;
                while (array[slot] != null) {
                    slot = slot + 1 & n3;
                }
                array[slot] = table2[index];
            }
            this.mask = n3;
            this.threshold = (int)(length * 0.75F);
            this.table = array;
        }
    }
    /**
     * The caller passes the slot to clear together with the table and mask it read. Each following
     * entry in the run is checked until a null ends the run.
     */
    public void removeAt(int pos, final int mask, final Object[] array) {
        --this.size;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                final Object entry = array[next];
                if (entry == null) {
                    // The hole left at the end of the shifts is cleared only here.
                    array[pos] = null;
                    return;
                }
                final int hash = entry.hashCode() * -1640531527;
                final int slot = (hash ^ hash >>> 16) & mask;
                // shift the entry back into the freed slot unless its home slot lies cyclically between the two
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    array[pos] = entry;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }
}
