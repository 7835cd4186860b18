/*
 * Links a binding to an owner, a pool and a provider built from a dialog builder. It records the
 * binding's current version and registers a change listener on the binding.
 */
package unnamed;

public final class CompositeObserver {
    public int version;
    public final Binding binding;
    public final LifecycleOwner2 owner;
    public final n54 viewModelProvider;
    public final ObjectPool2 pool;

    public CompositeObserver(Binding binding, LifecycleOwner2 owner, AlertDialogBuilder2 builder, ObjectPool2 pool) {
        // The listener gets a reference to this before any field is assigned, and the mode
        // argument 2 is passed as is.
        ChangeListener changeListener = new ChangeListener(this, 2);
        this.binding = binding;
        this.owner = owner;
        this.viewModelProvider = new n54(builder, this);
        this.pool = pool;
        this.version = binding.getVersion();
        // Registration happens only after every field is assigned, so a listener callback on this
        // thread finds them set.
        binding.addListener(changeListener);
    }
}
