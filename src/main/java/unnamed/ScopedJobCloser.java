/*
 * Coroutine scope over a fixed context that cancels the context's Job when closed.
 */
package unnamed;

public final class ScopedJobCloser implements AutoCloseable, CoroutineScope {
    public final CoroutineContext scope;

    public ScopedJobCloser(CoroutineContext context) {
        // Throws NullPointerException for a null context.
        context.getClass();
        this.scope = context;
    }

    @Override
    public final void close() {
        // Contexts without a Job make close a no-op.
        Job2 job = (Job2) this.scope.get(ObjectPool2.jobKey);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getScope() {
        return this.scope;
    }
}
