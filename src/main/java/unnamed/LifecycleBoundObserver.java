/*
 * Makes an observer active only while its lifecycle owner is at least STARTED. The observer
 * removes itself from the dispatcher once the owner reaches DESTROYED, and detach unregisters it
 * from the owner's lifecycle.
 */
package unnamed;

public final class LifecycleBoundObserver extends LifecycleObserverBase implements LifecycleEventObserver {
    public final MutableBooleanLiveData dispatcher;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleBoundObserver(MutableBooleanLiveData mutableBooleanLiveData, LifecycleOwner lifecycleOwner, Consumer4 consumer4) {
        super(mutableBooleanLiveData, consumer4);
        this.dispatcher = mutableBooleanLiveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // unnamed.LifecycleObserverBase
    public final void detach() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override // unnamed.LifecycleObserverBase
    public final boolean isOwnedBy(LifecycleOwner lifecycleOwner) {
        return this.lifecycleOwner == lifecycleOwner;
    }

    @Override // unnamed.LifecycleObserverBase
    public final boolean isAtLeastStarted() {
        // Relies on the declaration order of LifecycleState, so any state declared after STARTED
        // also counts as active.
        return this.lifecycleOwner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Task task) {
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        LifecycleState currentState = lifecycleOwner2.getLifecycle().currentState;
        // Removing the observer once the owner is destroyed means no further values reach it, and
        // the loop below is never entered.
        if (currentState == LifecycleState.DESTROYED) {
            this.dispatcher.remove(this.observer);
            return;
        }
        // Repeat until the state no longer changes during the callback.
        LifecycleState state = null;
        // For example, if activeStateChanged moves the owner from STARTED to RESUMED, the re-read
        // state differs from the last one, so the loop runs again with RESUMED.
        while (state != currentState) {
            activeStateChanged(isAtLeastStarted());
            state = currentState;
            currentState = lifecycleOwner2.getLifecycle().currentState;
        }
    }
}
