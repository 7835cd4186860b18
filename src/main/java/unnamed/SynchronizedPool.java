/*
 * Pool whose accepts and getValue calls each hold a private lock object for their whole run, so
 * concurrent callers pass through the base pool one at a time.
 */
package unnamed;

/**
 * Pool whose operations are guarded by a lock.
 */
public final class SynchronizedPool extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean accepts(Object item) {
        synchronized (this.lock) {
            return super.accepts(item);
        }
    }

    @Override
    public final Object getValue() {
        synchronized (this.lock) {
            return super.getValue();
        }
    }
}
