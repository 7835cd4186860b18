/*
 * Continuation for FlowCollectWrapper.emit. On resume it stores the result, sets the sign bit of
 * resultState while keeping the lower bits, and calls emit again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public final FlowCollectWrapper parent;
    public int resultState;
    public Continuation2 continuation;
    public Object result;

    public ResumeContinuation(FlowCollectWrapper parent, Continuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return parent.emit(null, this);
    }
}
