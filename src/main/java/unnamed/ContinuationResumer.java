/*
 * Job node that resumes a waiting continuation with the job's final state: a failure wrapping the
 * cause when that state is exceptional, otherwise the unboxed value.
 */
package unnamed;

public final class ContinuationResumer extends JobNode {
    public final PendingContinuation continuation;

    public ContinuationResumer(final PendingContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isScopeActive() {
        return false;
    }

    @Override
    public final void onChildCancelled(final Throwable t) {
        // The outcome is read from the job's current state, not from the throwable passed in.
        final Object state = this.getJob().getState();
        if (state instanceof ExceptionalCompletion) {
            this.continuation.resume(ResultChecker.failure(((ExceptionalCompletion)state).cause));
        }
        else {
            this.continuation.resume(StateUnboxer.unbox(state));
        }
    }
}
