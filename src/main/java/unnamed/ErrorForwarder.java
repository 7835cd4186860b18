package unnamed;

public final class ErrorForwarder extends JobNode {

    public final Transformer3 errorHandler;

    /**
     * Forwards every cause it is given to the handler.
     */
    public ErrorForwarder(Transformer3 x) {
        errorHandler = x;
    }

    @Override
    public final boolean isScopeActive() {
        // Returning false means the handler runs when the job completes, not when it starts
        // cancelling.
        return false;
    }

    @Override
    public final void onChildCancelled(Throwable exception) {
        errorHandler.transform(exception);
    }
}
