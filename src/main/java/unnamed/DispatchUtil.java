package unnamed;

/**
 * Utility for dispatching coroutine continuations.
 *
 * Handles the logic of whether to dispatch via the coroutine dispatcher or direct resume,
 * including unconfined event loop processing and exception wrapping.
 */
public abstract class DispatchUtil {

    /** Marker for an undefined state. */
    public static final LocationCityIdMapper UNDEFINED_MARKER = new LocationCityIdMapper("UNDEFINED", 0);

    /** Marker for a continuation that has been claimed for reuse. */
    public static final LocationCityIdMapper REUSABLE_CLAIMED_MARKER = new LocationCityIdMapper("REUSABLE_CLAIMED", 0);

    /**
     * Dispatch a continuation result to its target, handling all dispatch strategies.
     *
     * If the continuation is a ContinuationHolder, checks whether dispatching to its
     * dispatcher is needed, and either dispatches or resumes directly with unconfined
     * event loop support. Non-holder continuations are resumed directly.
     */
    public static final void dispatchResult(Continuation continuation, Object result) {
        // Only a ContinuationHolder carries a dispatcher; any other continuation is resumed
        // directly on the caller's thread.
        if (continuation instanceof ContinuationHolder) {
            ContinuationHolder holder = (ContinuationHolder) continuation;
            CoroutineDispatcher dispatcher = holder.dispatcher;
            ContinuationBase base = holder.base;
            Throwable exception = ResultUtils.exceptionOf(result);
            // A failed result is wrapped as CompletedExceptionally so the dispatched task can tell
            // failure from a plain value.
            Object resultToDispatch = exception == null ? result : new CompletedExceptionally(exception, false);

            if (isDispatchNeeded(dispatcher, base.getContext())) {
                // The result must be stored and state set before dispatching, since the holder may
                // run on another thread as soon as it is handed over.
                holder.pending = resultToDispatch;
                holder.state = 1;
                dispatchRunnable(dispatcher, base.getContext(), holder);
                return;
            }

            // Unconfined resume path
            EventLoop eventLoop = CurrentLooperHolder.currentLooper();
            // The use count must be at least 4294967296 (1L << 32) for the event loop to be
            // treated as already running. In that case the holder is queued rather than resumed
            // here, which keeps nested resumes from growing the stack.
            if (eventLoop.useCount >= 4294967296L) {
                holder.pending = resultToDispatch;
                holder.state = 1;
                eventLoop.enqueue(holder);
                return;
            }

            // Marks this thread's loop as active. Every exit path below must decrement the count
            // again, including the rethrow from the exception handler.
            eventLoop.incrementUseCount(true);
            try {
                CoroutineJob job = (CoroutineJob) base.getContext().get(InstantFactory.KEY);
                UndispatchedCoroutine undispatchedCoroutine;

                // A job that is present and cancelled makes the holder resume with that job's
                // cancellation exception instead of the result.
                if (job != null && job.isCancelled()) {
                    Throwable cause = job.getCancellationException();
                    holder.resumeWith(FileMetadata.failure(cause));
                } else {
                    Object threadLocalState = holder.receiver;
                    CoroutineContext context = base.getContext();
                    Object preparedState = ThreadContextUtils.updateThreadContext(context, threadLocalState);
                    // Thread context elements are only installed when the update returned real
                    // state; NO_THREAD_ELEMENTS means there is nothing to restore afterwards.
                    if (preparedState != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        undispatchedCoroutine = CoroutineContextOps.startUndispatched(base, context, preparedState);
                    } else {
                        undispatchedCoroutine = null;
                    }

                    try {
                        base.resumeWith(result);
                    } finally {
                        // Thread context is restored only when no undispatched coroutine took
                        // over, or when it is still transparently active.
                        if (undispatchedCoroutine == null || undispatchedCoroutine.isTransparentlyActive()) {
                            ThreadContextUtils.restoreThreadContext(context, preparedState);
                        }
                    }
                }

                // Drains work that was queued by the nested resumes above before this thread
                // leaves the loop.
                while (eventLoop.processUnconfinedQueue()) {
                    // Process queued unconfined events
                }
            } catch (Throwable error) {
                try {
                    holder.handleException(error);
                } catch (Throwable handlerError) {
                    // The use count must be released before a handler failure propagates, or the
                    // loop would stay marked as in use.
                    eventLoop.decrementUseCount(true);
                    throw handlerError;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            // Direct resume for non-holder continuations
            continuation.resumeWith(result);
        }
    }

    /**
     * Execute a runnable on a dispatcher, wrapping any failure in a DispatchException.
     */
    public static final void dispatchRunnable(CoroutineDispatcher dispatcher,
                                              CoroutineContext context,
                                              Runnable runnable) {
        try {
            dispatcher.dispatch(context, runnable);
        } catch (Throwable e) {
            // Any dispatcher failure is rethrown unchecked as a DispatchException that names the
            // dispatcher and context.
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    /**
     * Asks the dispatcher whether dispatching is needed, wrapping any failure in a DispatchException.
     */
    public static final boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    /** Rethrows the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the checked throwable escape without a throws clause; this
        // method never returns normally.
        throw (T) thrown;
    }
}
