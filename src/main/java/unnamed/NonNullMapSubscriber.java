/*
 * Continuation step that requires each intermediate result to be non-null and passes it on
 * unchanged.
 */
package unnamed;

public final class NonNullMapSubscriber extends ContinuationBase {
    @Override
    public final Object map(Object middleResult) {
        ResultChecker.requireNonNull(middleResult);
        return middleResult;
    }

    public NonNullMapSubscriber(CompletionCallback continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
