/*
 * Function reference to Continuation2.emit with arity three: invoke casts the first argument to
 * the receiver and forwards the value and the continuation callback.
 */
package unnamed;

public final class EmitFunctionReference extends FunctionRef implements CancellationListener {
    public static final EmitFunctionReference INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ((Continuation2) p1).emit(p2, (ContinuationCallback) p3);
    }

    static {
        // The single shared instance records the owner class, method name and JVM signature of
        // emit.
        INSTANCE = new EmitFunctionReference(3, Continuation2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
