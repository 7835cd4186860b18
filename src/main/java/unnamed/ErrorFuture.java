package unnamed;

public final class ErrorFuture extends FutureBase {
    /**
     * Only the first completion wins. If a value is already set, this returns false and changes
     * nothing.
     */
    public final boolean completeExceptionally(Throwable th) {
        FailureHolder failureHolder = new FailureHolder(th);
        if (!atomicHelper.casValue(this, (Object) null, failureHolder)) {
            return false;
        }
        FutureBase.complete(this);
        return true;
    }
}
