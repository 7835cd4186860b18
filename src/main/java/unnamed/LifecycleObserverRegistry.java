/*
 * Keeps a set of callbacks tied to one lifecycle and relays its start, stop and destroy events to
 * every member; the constructor registers this registry as an observer. A callback added late is
 * given, right away, the call that matches the current state. This uses the same mapping as the
 * event handlers, so the late callback ends up in step with the earlier ones.
 */
package unnamed;

import java.util.HashSet;

public final class LifecycleObserverRegistry implements BackCallbackRegistry, LifecycleAware {
    public final HashSet<Lifecycle> observers;
    public final FlowState lifecycle;

    public LifecycleObserverRegistry(FlowState lifecycle) {
        this.observers = new HashSet<>();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void removeCallback(Lifecycle lifecycleObserver) {
        observers.remove(lifecycleObserver);
    }

    @Override
    public final void addCallback(Lifecycle lifecycleObserver) {
        // The set ignores a duplicate, but the immediate call below still runs for it.
        observers.add(lifecycleObserver);
        LifecycleState lifecycleState = lifecycle.state;
        if (lifecycleState == LifecycleState.DESTROYED) {
            lifecycleObserver.onCancel();
        } else if (lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
            lifecycleObserver.onStop();
        } else {
            lifecycleObserver.onStart();
        }
    }

    @LifecycleEventHandler(Task.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        for (Object lifecycleObserver : Hashing.toList(observers)) {
            ((Lifecycle) lifecycleObserver).onCancel();
        }
        // Unregistering after the cancels means no further events reach this registry.
        owner.getLifecycle().removeObserver(this);
    }

    @LifecycleEventHandler(Task.ON_START)
    public void onStart(LifecycleOwner owner) {
        for (Object lifecycleObserver : Hashing.toList(observers)) {
            ((Lifecycle) lifecycleObserver).onStop();
        }
    }

    @LifecycleEventHandler(Task.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        for (Object lifecycleObserver : Hashing.toList(observers)) {
            ((Lifecycle) lifecycleObserver).onStart();
        }
    }
}
