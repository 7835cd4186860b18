/*
 * Holds the saved state of a suspended SuspendTask.run call. invokeSuspend records the value it
 * was resumed with and calls SuspendTask.run again, passing this object as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public SuspendTask owner;

    public final SuspendTask outer;
    public String methodName;
    public String[] parameterNames;
    public int stateIndex;
    public int labelIndex;
    public int argCount;

    public Object result;
    /**
     * Flag bits that SuspendTask.run reads; invokeSuspend sets only the sign bit.
     */
    public int resumeState;
    public PendingResult continuationResult;

    public ResumeContinuation2(SuspendTask task, ContinuationBase continuation) {
        super(continuation);
        this.outer = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        resumeState |= Integer.MIN_VALUE;
        return SuspendTask.run(outer, null, 0, this);
    }
}
