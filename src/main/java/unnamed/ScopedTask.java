/*
 * Runs one of several deferred actions, chosen by kind, when get is called. Kind 0 returns the
 * default clock's time, and kinds 1 and 2 perform a pending action. Any other kind tears down a
 * transaction scope in a fixed order: cancel the coroutine scope, release the scope, then close
 * the connection pool. Any Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

public final class ScopedTask extends BoundCallable implements Supplier3 {
    public final int kind;

    public ScopedTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 0:
                    return SystemClocks.DEFAULT.now();

                case 1:
                case 2:
                    // Kinds 1 and 2 behave the same and return Unit.
                    PendingAction action = (PendingAction) this.receiver;
                    action.perform();
                    return Unit.INSTANCE;

                default:
                    TransactionScope transactionScope = (TransactionScope) this.receiver;
                    CoroutineScope2 coroutineScope = transactionScope.coroutineScope;
                    // A null scope fails with throwUninitialized naming the field, before anything
                    // is cancelled.
                    if (coroutineScope == null) {
                        AnimationHelper.throwUninitialized("coroutineScope");
                        throw null;
                    }

                    CoroutineScopes.cancel(coroutineScope);
                    transactionScope.release();
                    ConnectionManager connectionManager = transactionScope.connectionManager;
                    // This check runs after cancel and release, so a null manager fails once the
                    // scope has already been torn down.
                    if (connectionManager == null) {
                        AnimationHelper.throwUninitialized("connectionManager");
                        throw null;
                    }

                    connectionManager.connectionPool.close();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from these calls leave get unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
