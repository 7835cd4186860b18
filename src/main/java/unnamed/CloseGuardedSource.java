package unnamed;

/** A source that closes its delegate only once and then releases the guarded owner. */
public final class CloseGuardedSource extends DelegatingSource {
    public final Connection source;
    public final CloseGuard closeGuard;

    public CloseGuardedSource(Connection source, CloseGuard closeGuard, Sink2 delegate) {
        super(delegate);
        this.source = source;
        this.closeGuard = closeGuard;
    }

    @Override
    public final void close() {
        // Checking and setting the flag under the connection lock makes only the first caller go
        // on to close.
        synchronized (this.source) {
            if (closeGuard.closed) {
                return;
            }
            closeGuard.closed = true;
        }
        // The delegate is closed outside the lock; the owner is released only after that.
        super.close();

        ((ReleasableResource) closeGuard.owner).release();
    }
}
