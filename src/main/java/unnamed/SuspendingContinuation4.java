/*
 * Continuation for one suspend call; result, flow and label hold its saved state between
 * resumptions.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public SuspendingContinuation4(ia0 continuation) {
        super(continuation);
    }

    public Object result;
    public ue1 flow;
    public int label;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption before l70.T is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return l70.T(null, null, this);
    }
}
