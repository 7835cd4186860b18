package unnamed;

// Struct to represent the state of a future.
public final class FailedFuture {
    public final Throwable failure;

    static {
        // Built only for its side effect in the static block; the instance is not kept.
        new FailedFuture(new CodedException2("Failure occurred while trying to finish a future.", 1));
    }

    public FailedFuture(Throwable failure) {
        boolean newClient = FutureBase.h;
        // Fails fast on a null failure.
        failure.getClass();
        this.failure = failure;
    }
}
