/*
 * A callable reference that reports the simple class name of its receiver as its owner, and
 * returns itself as the state-flow source after a null check on Rules.INSTANCE.
 */
package unnamed;

public final class ClassNameReference extends CallableReference implements LazyValue {
    public ClassNameReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object getOwner() {
        return receiver.getClass().getSimpleName();
    }

    @Override
    public final StateFlowSource asStateFlow() {
        Rules.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        throw null;
    }
}
