/*
 * Holds an optional throwable, with two shared success and failure instances.
 */
package unnamed;

public final class Outcome {
    public static Outcome successOutcome;
    public static Outcome failureOutcome;
    public final Throwable error;

    static {
        // The shared instances stay null when FutureBase.generateCancellationCauses is set;
        // otherwise both are created with a null error.
        if (FutureBase.generateCancellationCauses) {
            successOutcome = null;
            failureOutcome = null;
        } else {
            successOutcome = new Outcome(null, false);
            failureOutcome = new Outcome(null, true);
        }
    }

    public Outcome(Throwable thr, boolean wasInterrupted) {
        this.error = thr;
    }
}
