/*
 * Continuation frame for the delegate's suspend step. On resumption it stores the result, sets the
 * top bit of label, and calls the delegate's execute again with this same frame.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
    public Object result;
    public final SuspendTask delegate;
    public StepState parent;
    public SuspendTask context;
    public int label;

    public ResumeContinuation3(SuspendTask delegate, ContinuationBase completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
