/*
 * Performs compare-and-set and lazy writes on fields of future and waiter objects through five
 * AtomicReferenceFieldUpdater instances supplied at construction. Each check method retries
 * compareAndSet on one updater of the future. It returns true once the swap succeeds and false
 * once the field no longer holds the expected value. The apply methods write a waiter's next link
 * and thread with lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaterHelper extends FutureAtomics {
	public final AtomicReferenceFieldUpdater threadUpdater;
	public final AtomicReferenceFieldUpdater nextUpdater;
	public final AtomicReferenceFieldUpdater childUpdater;
	public final AtomicReferenceFieldUpdater headUpdater;
	public final AtomicReferenceFieldUpdater itemUpdater;

	public AtomicReferenceUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater childUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater itemUpdater) {

		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.childUpdater = childUpdater;
		this.headUpdater = headUpdater;
		this.itemUpdater = itemUpdater;
	}

	@Override
	public final boolean checkFirst(FutureFlags future, ListenerNode expect, ListenerNode update) {
		while(true) {
			AtomicReferenceFieldUpdater updater = this.headUpdater;
			// Retry rule: a failed swap while the field still equals expect loops again, so false
			// means another writer really changed the value.
			if(updater.compareAndSet(future, expect, update)) {
				return true;
			}

			if(updater.get(future) != expect) {
				return false;
			}
		}
	}

	@Override
	public final boolean checkSecond(FutureFlags future, Object expect, Object update) {
		while(true) {
			AtomicReferenceFieldUpdater updater = this.itemUpdater;
			if(updater.compareAndSet(future, expect, update)) {
				return true;
			}

			if(updater.get(future) != expect) {
				return false;
			}
		}
	}

	@Override
	public final boolean checkThird(FutureFlags future, WaiterNode expect, WaiterNode update) {
		while(true) {
			AtomicReferenceFieldUpdater updater = this.childUpdater;
			if(updater.compareAndSet(future, expect, update)) {
				return true;
			}

			if(updater.get(future) != expect) {
				return false;
			}
		}
	}

	@Override
	public final void applyPair(WaiterNode waiter, WaiterNode next) {
		// lazySet is an ordered store without a full volatile fence, so other threads may see the
		// new link a little later.
		this.nextUpdater.lazySet(waiter, next);
	}

	@Override
	public final void applyThread(WaiterNode waiter, Thread thread) {
		this.threadUpdater.lazySet(waiter, thread);
	}
}
