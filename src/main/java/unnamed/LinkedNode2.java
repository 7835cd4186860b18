/*
 * Node of a lock-free doubly linked list whose next and prev links are read and written through
 * Unsafe field offsets. The next link is null at an open tail, a successor node, or the
 * SegmentFinder.CLOSED marker once the tail has been closed. Subclasses decide when a node counts
 * as removed. unlink then splices such a node out by pointing its nearest live predecessor and its
 * nearest live successor at each other, retrying with compare-and-swap until neither neighbour has
 * been removed in the meantime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LinkedNode2 {
    /**
     * An updater and a raw offset are kept for each link; the accessors in this class use only the
     * offsets.
     */
    public static final AtomicReferenceFieldUpdater<LinkedNode2, Object> NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode2.class, Object.class, "_next$volatile");
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater<LinkedNode2, Object> PREV_UPDATER;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile = null;
    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LinkedNode2.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode2.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(LinkedNode2.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A new node starts with next null, meaning it is the tail, and prev set to the given segment.
     */
    public LinkedNode2(c44 segment) {
        this._prev$volatile = segment;
    }

    public abstract boolean isRemoved();

    public final Object getNextRaw() {
        return UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final LinkedNode2 getNextOrNull() {
        Object nextRaw = getNextRaw();
        // The CLOSED marker is reported as null, so callers treat a closed tail the same as an
        // open one.
        if (nextRaw == SegmentFinder.CLOSED) {
            return null;
        }
        return (LinkedNode2) nextRaw;
    }

    /**
     * Follows prev links past every removed node and returns the first live one, or null when it
     * reaches the head.
     */
    public final LinkedNode2 findPrevAlive() {
        LinkedNode2 prevRaw;
        for (prevRaw = getPrevRaw(); prevRaw != null && prevRaw.isRemoved(); prevRaw = (LinkedNode2) UnsafeHolder.UNSAFE.getObjectVolatile(prevRaw, PREV_OFFSET)) {
        }
        return prevRaw;
    }

    public final LinkedNode2 getPrevRaw() {
        return (LinkedNode2) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * The loop repeats only while next still reads null, which covers a spurious CAS failure. Once
     * any other node or CLOSED is present, the method returns false, so a closed or
     * already-extended tail never gets a second successor.
     */
    public final boolean tryAddNext(c44 segment) {
        do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, segment)) {
                return true;
            }
        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET) == null);
        return false;
    }

    /**
     * Puts CLOSED into an empty next link. After this succeeds, tryAddNext on the same node always
     * fails.
     */
    public final boolean tryRemove() {
        do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, SegmentFinder.CLOSED)) {
                return true;
            }
        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET) == null);
        return false;
    }

    public final void unlink() {
        // A node without a real successor is the tail, and it stays linked even when it is
        // removed.
        if (getNextOrNull() == null) {
            return;
        }
        retry:
        while (true) {
            LinkedNode2 prev = findPrevAlive();
            LinkedNode2 next = getNextOrNull();
            // Skip removed nodes to the right, stopping at the tail.
            while (next.isRemoved()) {
                LinkedNode2 nextNext = next.getNextOrNull();
                if (nextNext == null) {
                    break;
                }
                next = nextNext;
            }
            while (true) {
                Object oldPrev = UnsafeHolder.UNSAFE.getObjectVolatile(next, PREV_OFFSET);
                // If the successor's prev is already null, it stays null, so a successor that has
                // become the head is not given a predecessor again.
                LinkedNode2 newPrev = oldPrev == null ? null : prev;
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    if (unsafe.compareAndSwapObject(next, PREV_OFFSET, oldPrev, newPrev)) {
                        if (prev != null) {
                            // The predecessor's next is written only after the successor's prev
                            // has been swapped, so both directions skip this node.
                            unsafe.putObjectVolatile(prev, NEXT_OFFSET, next);
                        }
                        // If the successor was removed (and is not the tail) or the predecessor
                        // was removed while linking, the splice may reach a dead node, so the
                        // whole step starts again.
                        if (next.isRemoved() && next.getNextOrNull() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (unsafe.getObjectVolatile(next, PREV_OFFSET) == oldPrev);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
