/*
 * Ties a back-press handler to a lifecycle. The constructor subscribes to lifecycle events. Each
 * ON_START pushes the handler onto the dispatcher's callbackStack and records a fresh
 * BackPressedCallback, ON_STOP cancels that callback, and ON_DESTROY runs the full cancel().
 * cancel() is also the CancellableHandle entry point: it stops observing, detaches this object
 * from the handler and cancels any current callback.
 */
package unnamed;

import java.util.Objects;

public final class LifecycleBackPressCancellable implements CancellableCallback, CancellableHandle {

    public BackPressedCallback currentCallback;

    public final BackPressDispatcher dispatcher;

    public final FlowState lifecycle;

    public final BackPressHandler onBackPressedCallback;

    public LifecycleBackPressCancellable(BackPressDispatcher dispatcher, FlowState lifecycle, BackPressHandler onBackPressedCallback) {
        Objects.requireNonNull(onBackPressedCallback);
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.onBackPressedCallback = onBackPressedCallback;
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        BackPressHandler handler = this.onBackPressedCallback;
        Objects.requireNonNull(handler);
        handler.cancellables.remove(this);
        // ON_STOP leaves currentCallback set, so it may be cancelled a second time here; clearing
        // it afterwards makes a repeated cancel() skip it.
        BackPressedCallback cancellable = this.currentCallback;
        if (cancellable != null) {
            cancellable.cancel();
        }
        this.currentCallback = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwnerHandle lifecycleOwner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackPressDispatcher backPressDispatcher = this.dispatcher;
            Objects.requireNonNull(backPressDispatcher);
            BackPressHandler handler = this.onBackPressedCallback;
            Objects.requireNonNull(handler);
            backPressDispatcher.callbackStack.addLast(handler);
            BackPressedCallback cancellable = new BackPressedCallback(backPressDispatcher, handler);
            handler.cancellables.add(cancellable);
            backPressDispatcher.updateEnabledCallbacks();
            // From here on, the handler reports enabled-state changes straight to the dispatcher's
            // updateEnabledCallbacks.
            handler.enabledChangedCallback = new FunctionReference(0, backPressDispatcher, BackPressDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 2);
            this.currentCallback = cancellable;
            return;
        }
        // ON_STOP cancels currentCallback but does not clear it; the next ON_START replaces it
        // with a new one.
        if (event == LifecycleEvent.ON_STOP) {
            BackPressedCallback cancellable = this.currentCallback;
            if (cancellable != null) {
                cancellable.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }
}
