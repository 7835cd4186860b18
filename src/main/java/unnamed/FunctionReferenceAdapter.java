/*
 * A function reference adapter. invoke forwards to the delegate from computeDelegate and never
 * returns a value, and getReflection returns the adapter itself.
 */
package unnamed;

public final class FunctionReferenceAdapter extends FunctionReferenceBase implements Invocable, CoroutineBody {
    public FunctionReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        invokeDelegate();
        // invoke never returns normally: if the delegate call comes back, throw null raises a
        // NullPointerException.
        throw null;
    }

    @Override
    public final StateFlowSource getReflection() {
        return this;
    }

    public final void invokeDelegate() {
        ((FunctionReferenceAdapter) computeDelegate()).invokeDelegate();
    }
}
