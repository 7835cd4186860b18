/*
 * Suspension state for FlowFactory.create: keeps the resume label and last result between
 * suspensions.
 */
package unnamed;

public final class FlowFactoryContinuation extends ContinuationBase {
    public FlowFactory flow;
    public int label;
    public Object result;
    public final FlowFactory factory;

    public FlowFactoryContinuation(FlowFactory factory2, ContinuationBase continuation) {
        super(continuation);
        this.factory = factory2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit before re-entering create with this object.
        this.label |= Integer.MIN_VALUE;
        return this.factory.create(this);
    }
}
