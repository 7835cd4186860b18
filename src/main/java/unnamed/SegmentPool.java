/*
 * Pools recycled Segment2 objects in buckets chosen by the current thread's id masked with
 * bucketCount - 1. Each bucket is an AtomicReference to a stack linked through next, and
 * emptySegment is swapped in as a lock marker while a thread updates the bucket. The head
 * segment's limit field records the bucket's running total, growing by 8192 for each pushed
 * segment. take pops from the stack and recycle pushes onto it, and both give up and allocate or
 * drop instead of waiting when a bucket is locked.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment2 emptySegment;
    public static final int bucketCount;
    public static final AtomicReference[] hashBuckets;

    static {
        emptySegment = new Segment2(new byte[0], 0, 0, false);
        // Gives the largest power of two not above 2 × processors - 1, so the mask in take and
        // recycle works. For example, 4 processors gives 7, which yields 4 buckets, and 1
        // processor gives 1 bucket with mask 0.
        final int highestOneBit = Integer.highestOneBit(-1 + 2 * Runtime.getRuntime().availableProcessors());
        bucketCount = highestOneBit;
        final AtomicReference[] hashBuckets2 = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; ++i) {
            hashBuckets2[i] = new AtomicReference();
        }
        hashBuckets = hashBuckets2;
    }

    public static final void recycle(final Segment2 segment) {
        // Only a detached segment with no next and no prev may be recycled, otherwise
        // failRequirement is called. Shared segments are not pooled.
        if (segment.next == null && segment.prev == null) {
            if (segment.shared) {
                return;
            }
            final int n = (int)(Thread.currentThread().getId() & (long)SegmentPool.bucketCount - 1L);
            final AtomicReference atomicReference = SegmentPool.hashBuckets[n];
            final Segment2 emptySegment = SegmentPool.emptySegment;
            // The bucket is locked while it holds emptySegment
            final Segment2 segment2 = (Segment2)atomicReference.getAndSet(emptySegment);
            // Another thread holds the bucket, so this segment is dropped rather than waiting.
            if (segment2 == emptySegment) {
                return;
            }
            int c;
            if (segment2 != null) {
                c = segment2.limit;
            }
            else {
                c = 0;
            }
            // Each bucket holds at most 64 KiB
            if (c >= 65536) {
                // The old head is put back, which releases the marker. For example, a head limit
                // of 57344 becomes 65536 after one more push, and the next recycle drops its
                // segment, so at most 8 segments are held.
                atomicReference.set(segment2);
                return;
            }
            // The segment is pushed with the new total in limit, and the set call releases the
            // marker.
            segment.next = segment2;
            segment.pos = 0;
            segment.limit = c + 8192;
            atomicReference.set(segment);
            return;
        }
        Logger4.failRequirement("Failed requirement.");
    }

    public static final Segment2 take() {
        final int n = (int)(Thread.currentThread().getId() & (long)SegmentPool.bucketCount - 1L);
        final AtomicReference atomicReference = SegmentPool.hashBuckets[n];
        final Segment2 emptySegment = SegmentPool.emptySegment;
        final Segment2 segment = (Segment2)atomicReference.getAndSet(emptySegment);
        // The bucket is locked by another thread, so a fresh segment is allocated instead of
        // waiting.
        if (segment == emptySegment) {
            return new Segment2();
        }
        if (segment == null) {
            // The empty bucket is unlocked by restoring null.
            atomicReference.set(null);
            return new Segment2();
        }
        // Popping stores next as the new head, which also unlocks the bucket. limit is reset
        // because it held the bucket total rather than data.
        atomicReference.set(segment.next);
        segment.next = null;
        segment.limit = 0;
        return segment;
    }
}
