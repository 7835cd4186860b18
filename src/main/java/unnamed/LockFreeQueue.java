/*
 * Lock-free task queue built from a chain of LockFreeNode segments, with the current segment kept
 * in one volatile field. Each operation works on the current segment. When that segment reports it
 * cannot serve the call, the operation moves the shared cursor to the segment's successor by
 * compare-and-swap and retries.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    private volatile Object _cur$volatile;
    public static final AtomicReferenceFieldUpdater updater;
    public static final long cursorOffset;

    public LockFreeQueue() {
        _cur$volatile = new LockFreeNode(8, false);
    }


    /**
     * Returns true once a segment accepts the task and false when a segment answers 2. An answer
     * of 1 advances the cursor and loops.
     */
    public final boolean addTask(Runnable task) {
        while (true) {
            LockFreeNode current = (LockFreeNode) updater.get(this);
            switch (current.addTask(task)) {
                case 0:
                    return true;
                case 1:
                    LockFreeNode next = current.allocateNext();
                    // The loop ends when this thread advances the cursor or finds another thread
                    // already has, so losing the race only costs a retry.
                    while (!UnsafeHolder.unsafe.compareAndSwapObject(this, cursorOffset, current, next)) {
                        if (UnsafeHolder.unsafe.getObjectVolatile(this, cursorOffset) != current) {
                            break;
                        }
                    }
                    break;
                case 2:
                    return false;
                default:
                    break;
            }
        }
    }

    /**
     * Repeats until the current segment reports closed, moving past each segment that is not.
     */
    public final void close() {
        while (true) {
            LockFreeNode q = (LockFreeNode) updater.get(this);
            if (q.isClosed())
                break;
            LockFreeNode next = q.allocateNext();
            while (!UnsafeHolder.unsafe.compareAndSwapObject(this, cursorOffset, q, next)) {
                if (UnsafeHolder.unsafe.getObjectVolatile(this, cursorOffset) != q) {
                    break;
                }
            }
        }
    }

    /**
     * The state packs head in bits 30 to 59 and tail in bits 0 to 29. The difference is masked to
     * 30 bits so wraparound still yields a count; for example, head 2 and tail 0x3fffffff give 3.
     */
    public final int size() {
        LockFreeNode q = (LockFreeNode) updater.get(this);
        long state = LockFreeNode.stateUpdater.get(q);
        int head = (int) ((0xfffffffc0000000L & state) >> 30);
        int tail = (int) (0x3fffffffL & state);
        return 0x3fffffff & (head - tail);
    }

    /**
     * A removed sentinel means the current segment is used up, so the cursor advances and the loop
     * retries. Any other value, including null, is returned.
     */
    public final Object removeFirst() {
        while (true) {
            LockFreeNode q = (LockFreeNode) updater.get(this);
            Object result = q.removeFirst();
            if (result != LockFreeNode.removed)
                return result;
            LockFreeNode next = q.allocateNext();
            while (!UnsafeHolder.unsafe.compareAndSwapObject(this, cursorOffset, q, next)) {
                if (UnsafeHolder.unsafe.getObjectVolatile(this, cursorOffset) != q) {
                    break;
                }
            }
        }
    }

    static {
        updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
        try {
            // The raw field offset lets Unsafe compare-and-swap the same field that the updater
            // reads.
            cursorOffset = UnsafeHolder.unsafe.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Casts through an unchecked type parameter so a checked exception can leave the static
     * initializer unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
