/*
 * A segment of a semaphore holding SEGMENT_SIZE atomic slots; l stores the CANCELLED symbol in
 * slot n and then calls onSlotCleaned on the base segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSlotSegment
extends Segment {
    public final AtomicReferenceArray g;

    public SemaphoreSlotSegment(long l, SemaphoreSlotSegment semaphoreSegment, int n) {
        super(l, semaphoreSegment, n);
        this.g = new AtomicReferenceArray(SemaphoreKt.SEGMENT_SIZE);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    @Override
    public final void l(int n, CoroutineContext context) {
        Symbol cancelled = SemaphoreKt.CANCELLED;
        this.g.set(n, cancelled);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
