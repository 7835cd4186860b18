/*
 * Continuation for FlowOperations.collect that holds its state across suspension and re-enters
 * collect with itself on resume.
 */
package unnamed;

public final class FlowCollectContinuation extends ka0 {
    public FlowState flow;
    public Coroutine2 state;
    public Object result;
    public int label;

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this label as a resumption, so collect continues from the
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return FlowOperations.collect(null, this);
    }

    public FlowCollectContinuation(ia0 completion) {
        super(completion);
    }
}
