/*
 * Continuation that resumes ImageRequestRunner.runRequest: each resumption stores the delivered
 * value, sets the top bit of label and calls runRequest again with this object.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public Object value;
    public int label;
    public Renderable job;
    public ScopeHandle scope;
    public hy1 flow;
    public xw1 result;

    public final ImageRequestRunner owner;

    public ResultContinuation2(ImageRequestRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.value = state;
        this.label |= Integer.MIN_VALUE;
        return ImageRequestRunner.runRequest(this.owner, null, this);
    }
}
