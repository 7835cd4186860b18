package unnamed;

/**
 * Completes the wrapped callback for every cause it is given; the cause itself is ignored.
 */
public final class CompleteOnErrorCallback
extends JobNode {
    public final Callback callback;

    public CompleteOnErrorCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isScopeActive() {
        return false;
    }

    @Override
    public final void onChildCancelled(Throwable e) {
        this.callback.onComplete();
    }
}
