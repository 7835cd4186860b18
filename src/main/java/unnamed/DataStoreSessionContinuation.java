/*
 * Suspension state for DataStoreOwner.runSession: keeps its locals, resume label and last result
 * between suspensions.
 */
package unnamed;

public final class DataStoreSessionContinuation extends ContinuationBase {
    public SessionState sessionState;
    public int label;
    public DataStoreOwner savedOwner;
    public Object result;
    public final DataStoreOwner owner;

    public DataStoreSessionContinuation(DataStoreOwner dataStoreOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = dataStoreOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters runSession with this same object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreOwner.runSession(this.owner, this);
    }
}
