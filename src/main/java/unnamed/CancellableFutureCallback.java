/*
 * Handles a failure passed in as a Throwable. A CancellationException2 records its reason as the
 * completer's stop reason, but only while the completer is still unstopped. Every call then
 * cancels the wrapped future and returns Unit.
 */
package unnamed;

public final class CancellableFutureCallback implements Transformer3 {
    public final CompleterHolder completer;
    public final ListenableFuture future;

    public CancellableFutureCallback(CompleterHolder completer, ListenableFuture future) {
        this.completer = completer;
        this.future = future;
    }

    @Override
    public final Object transform(Object obj) {
        final Throwable error = (Throwable) obj;

        if (error instanceof CancellationException2) {
            final int reason = ((CancellationException2) error).reason;

            // -256 marks a completer that has not been stopped yet
            if (this.completer.stopReason.compareAndSet(-256, reason)) {
                this.completer.notifyStopped();
            }
        }

        // cancel(false) lets a running task finish; it runs for any throwable, not only for
        // cancellations.
        this.future.cancel(false);
        Unit result = Unit.INSTANCE;

        return result;
    }
}
