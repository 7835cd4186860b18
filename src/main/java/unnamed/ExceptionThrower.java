/*
 * Type checker that rejects every pair: after touching the first argument it always throws
 * ClassCastException.
 */
package unnamed;

public final class ExceptionThrower implements TypeChecker {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override // unnamed.TypeChecker
    public final void checkTypes(Object obj, Object other) {
        // A null first argument throws NullPointerException before the cast error is reached.
        obj.getClass();
        throw new ClassCastException();
    }

    static {
        ModuleRegistry.of("clientMetrics");
    }
}
