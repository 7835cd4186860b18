package unnamed;

public final class SuspendContinuation8
extends BaseContinuation {
    public Object result;
    public Object L$0;
    public int I$0;
    public int label;
    public final ContinuationHost this$0;

    public SuspendContinuation8(ContinuationHost continuationHost, Continuation continuation) {
        super(continuation);
        this.this$0 = continuationHost;
    }

    @Override
    public final Object resume(Object object) {
        // Stored before re-entry because execute receives null as its first argument and reads the
        // resumed value from this frame.
        this.result = object;
        // the sign bit tells the suspend function that it is resuming, not starting
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
