/*
 * Continuation for the owner's execute method. On resume it stores the result, sets the top bit of
 * state, and runs execute again with itself.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public PendingState pendingState;
    public Object continuation;
    public int state;
    public final SuspendOperation owner;

    public ContinuationImpl2(SuspendOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuation = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
