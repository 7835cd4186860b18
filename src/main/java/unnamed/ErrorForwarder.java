package unnamed;

public final class ErrorForwarder extends ErrorCallback {

    public final Transformer3 errorHandler;

    /**
     * Forwards every error to the handler, with no retry.
     */
    public ErrorForwarder(Transformer3 x) {
        errorHandler = x;
    }

    @Override
    public final boolean isRetryable() {
        // Errors are never retried.
        return false;
    }

    @Override
    public final void onError(Throwable exception) {
        errorHandler.transform(exception);
    }
}
