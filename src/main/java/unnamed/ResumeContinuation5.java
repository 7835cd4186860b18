/*
 * Continuation that stores the value it resumes with and hands control back to ScanCursor.resume,
 * keeping the fields that resume uses to save and restore its progress.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationBase {
    public Object result;
    public int labelState;
    public final ScanCursor owner;
    public RangeRequest resultHolder;
    public Job2 flow;
    public ScanCursor stateMachine;
    public Continuation2 callerContext;

    public ResumeContinuation5(ScanCursor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as
        // they were.
        this.labelState |= Integer.MIN_VALUE;
        ScanCursor.resume(this.owner, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
