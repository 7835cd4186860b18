/*
 * A process-wide singleton lifecycle owner that counts started activities. When the count moves
 * from zero to one, the very first time dispatches ON_RESUME to its lifecycle registry. After
 * that, the same transition removes a pending delayed-pause runnable from the handler instead. s
 * exposes the registry.
 */
package unnamed;

import android.os.Handler;

public final class ProcessForegroundObserver implements da2 {
    public static final ProcessForegroundObserver INSTANCE = new ProcessForegroundObserver();
    /**
     * Not set here; it must be assigned before any later zero-to-one start, because only that path
     * uses it.
     */
    public Handler handler;
    public boolean firstResume = true;
    public boolean firstStop = true;
    public final FlowState lifecycleRegistry = new FlowState(this);
    public final FrameRunnable delayedPauseRunnable = new FrameRunnable(this, 17);
    public final InitializationListener initializationListener = new InitializationListener(this);
    /**
     * Incremented only here; onActivityStarted only reacts when the incremented count equals
     * exactly 1.
     */
    public int pendingCount = 0;
    public int startedCount = 0;

    @Override
    public final FlowState s() {
        return this.lifecycleRegistry;
    }

    public final void onActivityStarted() {
        int i = this.startedCount + 1;
        this.startedCount = i;
        if (i == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(Task.ON_RESUME);
                this.firstResume = false;
            } else {
                this.handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }
}
