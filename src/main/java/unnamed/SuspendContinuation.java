/*
 * Continuation that stores the value it is resumed with and re-enters the owner's runOwner with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final CoroutineOwner owner;
    public int label;
    public Object result;
    public Object data;

    public SuspendContinuation(CoroutineOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Sets the top bit of label and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE
        // | 2 before runOwner is re-entered.
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.runOwner(this.owner, (Object) null, this);
    }
}
