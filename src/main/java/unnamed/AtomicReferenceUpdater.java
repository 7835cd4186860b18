/*
 * Supplies compare-and-set on a FutureBase's listeners, value and waiters fields by locking the
 * future itself. Each swap happens only if the field still holds the expected reference, compared
 * by identity with != rather than equals. Waiter links and threads are set with plain writes and
 * no lock.
 */
package unnamed;

public final class AtomicReferenceUpdater
        extends ScaleMatrixHelper {

    @Override
    public final boolean casFirst(
            FutureBase futurebase, ListenerNode a, ListenerNode b) {

        // All three CAS methods lock the same future, so they are atomic against each other and
        // against any other code that synchronizes on that future.
        synchronized (futurebase) {
            if (futurebase.listeners != a)
                return false;

            futurebase.listeners = b;
            return true;
        }
    }

    @Override
    public final boolean casResult(
            FutureBase futurebase, Object a, Object b) {

        synchronized (futurebase) {
            if (futurebase.value != a)
                return false;

            futurebase.value = b;
            return true;
        }
    }

    @Override
    public final boolean casLast(
            FutureBase futurebase, Waiter a, Waiter b) {

        synchronized (futurebase) {
            if (futurebase.waiters != a)
                return false;

            futurebase.waiters = b;
            return true;
        }
    }

    @Override
    public final void setNext(Waiter waiter, Waiter newNext) {
        waiter.next = newNext;
    }

    @Override
    public final void setThread(Waiter waiter, Thread newThread) {
        waiter.thread = newThread;
    }

}
