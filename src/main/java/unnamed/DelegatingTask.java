/*
 * A DataSource3 whose value and readiness come from a delegate source that can be replaced, read
 * while holding this object's lock. Setting a new delegate cancels the previous one, and
 * cancelling this task detaches and cancels the current delegate.
 */
package unnamed;

public final class DelegatingTask extends DataSource3 {
    public DataSource3 delegate;
    
    @Override
    public final boolean cancel() {
        DataSource3 delegate = null;
        synchronized (this) {
            // If the base cancel reports failure, nothing is detached. Otherwise the delegate is
            // taken under the lock and cancelled after the lock is released.
            if (!super.cancel()) {
                return false;
            }
            final DataSource3 delegate2 = this.delegate;
            this.delegate = null;
            delegate = delegate2;
        }
        cancelDelegate(delegate);
        return true;
    }
    
    @Override
    public final synchronized Object getValue() {
        if (this.delegate != null) {
            return this.delegate.getValue();
        }
        return null;
    }
    
    @Override
    public final synchronized boolean isReady() {
        return this.delegate != null && this.delegate.isReady();
    }
    
    public static void cancelDelegate(final DataSource3 dataSource3) {
        if (dataSource3 != null) {
            dataSource3.cancel();
        }
    }
    
    /**
     * The new source is fetched from the registry before locking. If this task finished in the
     * meantime, that new source is cancelled instead of kept.
     */
    public final void setDelegateFrom(final CallbackRegistry callbackRegistry) {
        if (this.isDone()) {
            return;
        }
        DataSource3 dataSource3;
        if (callbackRegistry != null) {
            dataSource3 = (DataSource3)callbackRegistry.get();
        }
        else {
            dataSource3 = null;
        }
        DataSource3 delegate;
        synchronized (this) {
            if (this.isDone()) {
                cancelDelegate(dataSource3);
                return;
            }
            delegate = this.delegate;
            this.delegate = dataSource3;
        }
        if (dataSource3 != null) {
            // The DelegateCallback listener runs on ThreadPools.executor; the replaced delegate is
            // cancelled after the swap.
            dataSource3.addListener(new DelegateCallback(this), ThreadPools.executor);
        }
        cancelDelegate(delegate);
    }
}
