/*
 * Coordinates a primary and an alternate Clearable under a shared lock, keeping an int status for
 * each and forwarding add, contains, remove, attach and parent updates to an optional parent
 * TreeNode. begin starts only the primary. Removing anything other than the alternate marks the
 * primary removed and starts the alternate instead. Status queries such as isRunning, isCleared
 * and isFailed combine both statuses.
 */
package unnamed;

public final class FallbackRequestCoordinator
		implements TreeNode, Clearable {

	/**
	 * Assigned from outside, not by the constructor, and dereferenced without null checks, so both
	 * children must be set before any method runs.
	 */
	public volatile Clearable primary;

	public volatile Clearable alternate;

	public final Object lock;
	/**
	 * May be null; the coordinator then acts as its own root, and add, contains and isAttached
	 * need no parent approval.
	 */
	public final TreeNode parent;

	// status values: 1 running, 2 paused, 3 cleared; 4 is set by setParent, 5 by remove
	public int primaryStatus;
	public int alternateStatus;

	public FallbackRequestCoordinator(Object lock, TreeNode parent) {
		// Both start at 3, so isCleared is true and isRunning false until begin is called.
		this.primaryStatus = 3;
		this.alternateStatus = 3;
		this.lock = lock;
		this.parent = parent;
	}

	@Override
	public final boolean isEmpty() {
		boolean result;

		synchronized (lock) {
			result = primary.isEmpty() ||
					alternate.isEmpty();
		}

		return result;
	}

	@Override
	public final boolean isEquivalentTo(final Clearable clearable) {
		if (clearable instanceof final FallbackRequestCoordinator other) {
			return primary.isEquivalentTo(other.primary) &&
					alternate.isEquivalentTo(other.alternate);
		}

		return false;
	}

	@Override
	public final boolean add(final Clearable clearable) {
		synchronized (lock) {
			// Only the primary is accepted, so passing the alternate returns false even when the
			// parent agrees.
			return (parent == null || parent.add(this)) &&
					clearable.equals(primary);
		}
	}

	@Override
	public final void clear() {
		synchronized (lock) {
			primaryStatus = 3;
			primary.clear();

			// Skipping an alternate that is already at 3 avoids clearing it twice.
			if (alternateStatus != 3) {
				alternateStatus = 3;
				alternate.clear();
			}
		}
	}

	@Override
	public final boolean contains(final Clearable clearable) {
		synchronized (lock) {
			// Once the primary is at 5, only the alternate matches, and only while its status is 4
			// or 5.
			return (parent == null || parent.contains(this)) &&
					(primaryStatus == 5 ?
							(clearable.equals(alternate) &&
							((alternateStatus == 4) | alternateStatus ==
									5)) :
							clearable.equals(primary));
		}
	}

	@Override
	public final void remove(final Clearable clearable) {
		synchronized (lock) {
			if (clearable.equals(alternate)) {
				alternateStatus = 5;

				if (parent != null) {
					parent.remove(this);
				}

				return;
			}

			// Any argument other than the alternate counts as the primary; the alternate is
			// started unless it is already at 1.
			primaryStatus = 5;

			if (alternateStatus != 1) {
				alternateStatus = 1;
				alternate.begin();
			}
		}
	}

	@Override
	public final boolean isAttached(final Clearable clearable) {
		synchronized (lock) {
			// The argument is ignored; the answer depends only on the parent.
			return parent == null || parent.isAttached(this);
		}
	}

	@Override
	public final void setParent(final Clearable clearable) {
		synchronized (lock) {
			if (clearable.equals(primary)) {
				primaryStatus = 4;
			} else if (clearable.equals(alternate)) {
				alternateStatus = 4;
			}

			if (parent != null) {
				parent.setParent(this);
			}
		}
	}

	@Override
	public final TreeNode getRoot() {
		TreeNode root = this;

		synchronized (lock) {
			if (parent != null) {
				root = parent.getRoot();
			}
		}

		return root;
	}

	@Override
	public final boolean isCleared() {
		boolean status;

		synchronized (lock) {
			status = primaryStatus == 3 && alternateStatus == 3;
		}

		return status;
	}

	@Override
	public final void pause() {
		synchronized (lock) {
			if (primaryStatus == 1) {
				primaryStatus = 2;
				primary.pause();
			}

			if (alternateStatus == 1) {
				alternateStatus = 2;
				alternate.pause();
			}
		}
	}

	@Override
	public final boolean isRunning() {
		boolean running;

		synchronized (lock) {
			if (primaryStatus != 1) {
				running = alternateStatus == 1;
			} else {
				running = true;
			}
		}

		return running;
	}

	@Override
	public final void begin() {
		synchronized (lock) {

			// An already running primary is left alone; the alternate is never started here.
			if (primaryStatus == 1) {
				return;
			}

			primaryStatus = 1;
			primary.begin();
		}
	}

	@Override
	public final boolean isFailed() {
		boolean result;

		synchronized (lock) {
			result = primaryStatus == 4 || alternateStatus == 4;
		}

		return result;
	}
}
