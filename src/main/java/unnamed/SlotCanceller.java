/*
 * When its callback completes, removes one queued item from a ring buffer, but only if the item's
 * slot still holds this canceller.
 */
package unnamed;

public final class SlotCanceller implements Callback {
    public final RingBuffer buffer;

    public final long index;

    public final Object item;
    public final DispatchedContext owner;

    public SlotCanceller(RingBuffer buffer, long index,
                         Object item, DispatchedContext owner) {
        this.buffer = buffer;
        this.index = index;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        RingBuffer buffer = this.buffer;
        synchronized (buffer) {
            long index = this.index;
            // An index below the buffer's head is left alone.
            if (index >= buffer.head()) {
                Object[] slots = buffer.slots;
                slots.getClass();
                // The slot is found by masking the index with length - 1, so the array length must
                // be a power of two; for example, index 13 in 8 slots maps to 13 & 7 = 5.
                if (slots[((int) index) & (slots.length - 1)] == this) {
                    SlotArray.setElement(slots, index, SlotArray.NO_VALUE);
                    buffer.cleanupTail();
                }
            }
        }
    }
}
