package unnamed;

/**
 * Handler that ignores every throwable passed to it.
 */
public final class ErrorIgnoringJob extends BaseKeyedElement implements ThrowableHandler {

    public ErrorIgnoringJob(CoroutineKey errorKey) {
        super(errorKey);
    }

    /**
     * The body is empty, so every throwable passed here is dropped.
     */
    @Override
    public final void handleThrowable(Throwable exception) {
    }

}
