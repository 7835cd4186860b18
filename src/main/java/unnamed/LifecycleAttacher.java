/*
 * Registers a holder's state provider with a saved-state registry under a key and observes a
 * lifecycle; the attached flag blocks a second attach until ON_DESTROY clears it and removes the
 * observer.
 */
package unnamed;

public final class LifecycleAttacher implements LifecycleEventListener, AutoCloseable {
    public final String key;

    public final ItemHolder holder;

    public boolean attached;

    public LifecycleAttacher(String key, ItemHolder holder) {
        super();
        this.key = key;
        this.holder = holder;
    }

    public final void attach(SavedStateStore registry, FlowState lifecycle) {
        // These getClass calls act as null checks, throwing NullPointerException before any state
        // changes.
        registry.getClass();
        lifecycle.getClass();
        if(this.attached) {
            ErrorThrowingHelper.illegalState("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycle.addObserver(this);
        HandleStateProvider provider = (HandleStateProvider) this.holder.state.provider;
        registry.registerProvider(this.key, provider);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleHost host, LifecycleEvent event) {
        if(event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            host.getLifecycle().removeObserver(this);
        }
    }
}
