/*
 * Wraps a block in a resumable state machine: the first resume checks the incoming result, records
 * the call and returns what the block's transform gives back; the second resume rethrows any
 * failure and returns its input.
 */
package unnamed;

public final class BlockSuspendLambda extends SuspendContinuation {
    public final OperationFunction block;
    public int label;

    public BlockSuspendLambda(Continuation continuation, OperationFunction blockfun) {
        super(continuation);
        this.block = blockfun;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label advances before each step's work, so a third resume reaches the default branch and
        // throws.
        switch (this.label) {
            case 0:
                this.label = 1;
                ResultChecker.throwOnFailure(obj);
                OperationFunction block = this.block;
                CoroutineContextOps.markCall(1, block);
                return block.transform(this);
            case 1:
                this.label = 2;
                ResultChecker.throwOnFailure(obj);
                return obj;
            default:
                ErrorThrowingHelper.throwIllegalStateSimple("This coroutine had already completed");
                return null;
        }
    }
}
