/*
 * Reference-counted holder for a non-null value. The constructor starts the count at 1. When
 * release brings it to zero, the value is cleared, passed to the Releaser if there is one, and its
 * entry in the live-object tally is decremented. A static identity map, locked on itself, counts
 * the tracked references per object, while each holder's count and value are guarded by the
 * holder's own lock.
 */
package unnamed;

import java.util.IdentityHashMap;

public final class SharedReference {
    /**
     * Keyed by identity rather than equals, so two equal but distinct objects keep separate
     * tallies.
     */
    public static final IdentityHashMap sLiveObjects = new IdentityHashMap();
    public final Releaser mReleaser;
    public int mRefCount;
    public Object mValue;

    /**
     * z decides whether the value is counted in sLiveObjects. A null obj raises a
     * NullPointerException.
     */
    public SharedReference(Object obj, Releaser releaser, boolean z) {
        if (obj != null) {
            this.mValue = obj;
            this.mReleaser = releaser;
            this.mRefCount = 1;
            if (z) {
                IdentityHashMap identityHashMap = sLiveObjects;
                synchronized (identityHashMap) {
                    Integer num = (Integer) identityHashMap.get(obj);
                    if (num == null) {
                        identityHashMap.put(obj, 1);
                    } else {
                        identityHashMap.put(obj, Integer.valueOf(num.intValue() + 1));
                    }
                }
                return;
            }
            return;
        }
        throw null;
    }

    /**
     * At a tally of 1 the entry is removed instead of being stored as 0. An object with no entry
     * only logs a warning.
     */
    public static void untrackLive(Object obj) {
        IdentityHashMap identityHashMap = sLiveObjects;
        synchronized (identityHashMap) {
            Integer num = (Integer) identityHashMap.get(obj);
            if (num == null) {
                AppLogger.logWarning("SharedReference", "No entry in sLiveObjects for value of type %s", obj.getClass());
            } else if (num.intValue() == 1) {
                identityHashMap.remove(obj);
            } else {
                identityHashMap.put(obj, Integer.valueOf(num.intValue() - 1));
            }
        }
    }

    /**
     * Throws if the reference is already released, checks that the count is positive, and then
     * returns the new count.
     */
    public final synchronized int decrementRefCount() {
        ensureNotReleased();
        Check.checkTrue(this.mRefCount > 0);
        this.mRefCount--;
        return this.mRefCount;
    }

    public final void release() {
        // Only the call that reaches zero clears the value. The value is swapped out under the
        // lock, and the releaser and untracking then run outside it.
        if (decrementRefCount() == 0) {
            Object obj;
            synchronized (this) {
                obj = this.mValue;
                this.mValue = null;
            }
            if (obj != null) {
                Releaser releaser = this.mReleaser;
                if (releaser != null) {
                    releaser.release(obj);
                }
                untrackLive(obj);
            }
        }
    }

    public final void ensureNotReleased() {
        boolean z;
        synchronized (this) {
            z = this.mRefCount > 0;
        }
        if (z) {
            return;
        }
        // Reached once the count is 0, that is, after the final release.
        throw new CanceledException("Null shared reference", 0);
    }

    public final synchronized Object get() {
        return this.mValue;
    }
}
