/*
 * Holds the label, last result and state of one suspended call of owner. invokeSuspend records the
 * result and re-enters owner.execute with this continuation so the call can carry on.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendState state;
    public final SuspendFunctionOwner owner;

    public SuspendingContinuation2(SuspendFunctionOwner owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        Object outcome = this.owner.execute(null, this);
        return outcome;
    }
}
