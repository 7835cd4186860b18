/*
 * Continuation for SuspendTask.execute that keeps that method's saved values, its label and its
 * resume result between calls. resumeWith stores the result, marks the label and calls execute
 * again with this object.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Coroutine2 savedSource;
    public DataStoreOwner savedFlow;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation6(SuspendTask suspendTask, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendTask;
    }

    @Override // unnamed.ContinuationBase
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // ORs Integer.MIN_VALUE into label, which sets the sign bit and keeps the low bits: a
        // label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
