/*
 * Continuation for CollectingFlow.collect: on resumption it stores the result, sets the sign bit
 * of label, and re-enters collect with itself so that the state machine continues from its saved
 * label.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationBase {
    public final CollectingFlow outer;
    public ResumeContinuation4(CollectingFlow moduleHost, ContinuationBase outerContinuation) {
        super(outerContinuation);
        this.outer = moduleHost;
    }

    public SharedStateFlow stateFlow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.outer.collect(null, this);
    }
}
