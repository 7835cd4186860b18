/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * Coroutines.suspend with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendContinuation4(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Coroutines.suspend(null, null, this);
    }
}
