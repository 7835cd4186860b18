/*
 * Continuation that saves the resumed value in result. It sets the sign bit of label with
 * Integer.MIN_VALUE, keeping the lower bits, then calls the function again passing itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase{
    public Object result;
    public int label;
    public final ContinuationFunction function;

    public ResultContinuation(final ContinuationFunction function, final Continuation<Object> continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Flags the continuation as resumed before re-entering the function.
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
