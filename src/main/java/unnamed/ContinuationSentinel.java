/*
 * Two shared continuations told apart by kind. Kind 0 (COMPLETE_CONTINUATION) throws
 * IllegalStateException from getContext and resumeWith. Kind 1 (NOOP_CONTINUATION) reports the
 * empty context and ignores any result passed to resumeWith.
 */
package unnamed;

public final class ContinuationSentinel implements Continuation {
    public static final ContinuationSentinel COMPLETE_CONTINUATION;
    public static final ContinuationSentinel NOOP_CONTINUATION;
    public final int kind;

    static {
        COMPLETE_CONTINUATION = new ContinuationSentinel(0);
        NOOP_CONTINUATION = new ContinuationSentinel(1);
    }

    public ContinuationSentinel(int kind) {
        this.kind = kind;
    }

    private final void discard(Object o) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.instance;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }
}
