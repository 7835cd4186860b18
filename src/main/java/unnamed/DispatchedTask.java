/*
 * Base for tasks that, when run, resume a suspended continuation with a stored state. Subclasses
 * supply the delegate and the state. run installs the delegate's thread context, turns the state
 * into a failure or a value, resumes the delegate, then restores the context. Errors inside that
 * machinery are reported through Check.handleCoroutineException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends ScheduledTask {
    /**
     * Modes 1 and 2 make run check the job for cancellation before resuming; any other mode skips
     * that check.
     */
    public int dispatchMode;

    public DispatchedTask(int mode) {
        super(0L, false);
        this.dispatchMode = mode;
    }

    public void cancelCompletedResult(CancellationException exception) {
    }

    public abstract TaskContinuation getDelegate();

    /**
     * A FailedState yields its cause; any other state, including null, counts as success.
     */
    public Throwable getExceptionalResult(Object state) {
        if (state instanceof FailedState) {
            return ((FailedState) state).cause;
        }
        return null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        CoroutineMachineryError fatalException = new CoroutineMachineryError("Fatal exception in coroutines machinery for " + this + ". " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        Check.handleCoroutineException(getDelegate().getExecutionContext(), fatalException);
    }

    public abstract Object takeState();

    // Resumes the delegate with the taken state inside the delegate's thread context.
    @Override
    public final void run() {
        try {
            ContinuationBase continuation = (ContinuationBase) getDelegate();
            SuspendContinuation delegate = continuation.delegate;
            Object countOrElement = continuation.countOrElement;
            ExecutionContext context = delegate.getExecutionContext();
            Object updateThreadContext = ThreadContextHelper.update(context, countOrElement);
            UndispatchedCompletion undispatchedCompletion = updateThreadContext != ThreadContextHelper.NO_THREAD_ELEMENTS ? UndispatchedSupport.updateCompletion(delegate, context, updateThreadContext) : null;
            try {
                ExecutionContext delegateContext = delegate.getExecutionContext();
                Object state = takeState();
                Throwable exception = getExceptionalResult(state);
                // Only the cancellable dispatch modes look up the job.
                JobHandle job = (exception == null && (this.dispatchMode == 1 || this.dispatchMode == 2)) ? (JobHandle) delegateContext.get(ProviderModule.JOB_KEY) : null;
                // Example: mode 1 with a plain success state and an inactive job resumes with a
                // failure carrying the job's cancellation exception, not the stored value.
                // cancelCompletedResult is told first.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    cancelCompletedResult(cause);
                    delegate.resumeWith(ResultChecker.createFailure(cause));
                } else if (exception != null) {
                    delegate.resumeWith(new FailureResult(exception));
                } else {
                    delegate.resumeWith(getSuccessfulResult(state));
                }
            } finally {
                // The context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextHelper.restore(context, updateThreadContext);
                }
            }
        } catch (DispatchException jump) {
            // A DispatchException reports its originalCause. Any other throwable is wrapped by
            // handleFatalException into a CoroutineMachineryError.
            Check.handleCoroutineException(getDelegate().getExecutionContext(), jump.originalCause);
        } catch (Throwable exception) {
            handleFatalException(exception);
        }
    }
}
