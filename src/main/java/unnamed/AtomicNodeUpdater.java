/*
 * Performs atomic operations on the thread, next, state, left and right fields of nodes through
 * five reflective field updaters supplied by the caller. The three compare-and-set methods keep
 * retrying until they either succeed or find the field holding something other than the expected
 * value. The two setters use lazySet, an ordered write that other threads may observe later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdater extends EntryPointLookup {

    public final AtomicReferenceFieldUpdater leftUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater rightUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Arguments arrive in the order thread, next, state, left, right, which differs from the field
     * declaration order, and each updater must target the field its parameter is named after.
     */
    public AtomicNodeUpdater(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater leftUpdater, AtomicReferenceFieldUpdater rightUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.leftUpdater = leftUpdater;
        this.rightUpdater = rightUpdater;
    }

    @Override
    public final void setThread(ThreadNode node, Thread newValue) {
        this.threadUpdater.lazySet(node, newValue);
    }

    @Override
    public final boolean compareAndSetLeft(AtomicNodeHolder node, LinkedNode expect, LinkedNode update) {
        // A failed compareAndSet returns false only once the field no longer holds expect; while
        // it still does, the attempt is repeated.
        do {
            if (this.leftUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.leftUpdater.get(node) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetRight(AtomicNodeHolder node, Object expect, Object update) {
        do {
            if (this.rightUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.rightUpdater.get(node) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetState(AtomicNodeHolder node, ThreadNode expect, ThreadNode update) {
        do {
            if (this.stateUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.stateUpdater.get(node) == expect);
        return false;
    }

    @Override
    public final void setNext(ThreadNode node, ThreadNode newValue) {
        this.nextUpdater.lazySet(node, newValue);
    }
}
