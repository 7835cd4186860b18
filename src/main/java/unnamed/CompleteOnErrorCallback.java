package unnamed;

/**
 * Turns any failure into a normal completion of the wrapped callback.
 */
public final class CompleteOnErrorCallback
extends ErrorCallback {
    public final Callback callback;

    public CompleteOnErrorCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRecoverable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable e) {
        this.callback.onComplete();
    }
}
