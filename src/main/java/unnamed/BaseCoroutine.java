/*
 * Abstract coroutine body that records its arity and reports it through getArity. When it has no
 * completion continuation, its string form comes from LambdaStrings instead of the inherited
 * toString.
 */
package unnamed;

public abstract class BaseCoroutine extends ContinuationBase implements ArityFunction {
    public final int arity;

    public BaseCoroutine(int arity, SuspendContinuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}
