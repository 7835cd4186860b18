/*
 * Wraps the Throwable a future failed with. The getClass call in the constructor makes a null
 * throwable throw NullPointerException.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new FailureException("Failure occurred while trying to finish a future.", 0));
    }

    public FailureHolder(Throwable th) {
        boolean strictChecks = FutureBase.strictChecks;
        th.getClass();
        this.failure = th;
    }
}
