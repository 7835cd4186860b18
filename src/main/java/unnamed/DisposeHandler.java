/*
 * Value function whose transform ignores its argument, performs one cleanup call on the stored
 * target chosen by kind, and always returns Unit.
 */
package unnamed;

public final class DisposeHandler implements ValueFunction {
    public final int kind;
    public final Object target;

    public DisposeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object value) {
        int i = this.kind;
        Object obj2 = this.target;
        Object obj3 = Unit.INSTANCE;
        // Kind 0 calls release on a Releasable, and kind 1 calls cancel(false) on a PendingFuture.
        // Any other kind completes a DispatchedContext with Unit. A target of another type throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((Releasable) obj2).release();
                return obj3;
            case 1:
                ((PendingFuture) obj2).cancel(false);
                return obj3;
            default:
                ((DispatchedContext) obj2).complete(obj3);
                return obj3;
        }
    }
}
