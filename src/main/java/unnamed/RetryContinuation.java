/*
 * Continuation for owner.execute that keeps the resumed value and state fields between calls.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
    public TransactionMode callbackHolder;

    public ContinuationFrame frame;

    public int labelBits;

    public SuspendingTask stateOwner;

    public Object lastResult;

    public final SuspendingTask owner;

    public RetryContinuation(SuspendingTask paramMutexImpl, ContinuationBase paramContinuation) {
        super(paramContinuation);
        this.owner = paramMutexImpl;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.lastResult = paramObject;
        // Stores the result and sets the top bit of labelBits, then re-enters execute with this
        // object, so execute sees the state kept here.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
