/*
 * Singleton dispatcher that null-checks its arguments, forwards every runnable to a shared
 * dispatcher, and reports that dispatch is needed for every context.
 */
package unnamed;

public final class ThreadDispatcher extends TaskDispatcher {
    public static final ThreadDispatcher INSTANCE = new ThreadDispatcher();
    public static final ContinuationDispatcher DISPATCHER = AppConstants.defaultTheme;

    @Override
    public final void dispatch(DispatchContext dispatchContext, Runnable runnable) {
        dispatchContext.getClass();
        runnable.getClass();
        DISPATCHER.dispatch(dispatchContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(DispatchContext dispatchContext) {
        dispatchContext.getClass();
        DISPATCHER.getClass();
        // Always true, so callers always hand work to dispatch rather than running it inline.
        return !false;
    }
}
