/*
 * Continuation used to resume SuspendFunctionOwner.invoke: invokeSuspend stores the incoming
 * result, sets the sign bit of label while keeping its lower bits, and calls invoke again with
 * this object as the continuation.
 */
package unnamed;

public final class SuspendLambdaImpl extends ContinuationBase {
    public Object result;
    public int label;
    public ScopeHolder scope;
    public Continuation2 continuationState;
    public int index;
    public final SuspendFunctionOwner owner;

    public SuspendLambdaImpl(SuspendFunctionOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
