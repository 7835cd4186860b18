/*
 * Debounces two kinds of overlay updates on a handler. Each call cancels the pending task of its
 * own kind and posts a new one 100 ms later, so only the last call in a burst is dispatched. Id
 * updates and snapshot updates keep separate pending tasks and never cancel each other, and both
 * methods always return true.
 */
package unnamed;

import android.os.Handler;

public final class ThrottledEventDispatcher implements OverlayTapListener {
    public MapTouchListener2 listener;
    /**
     * Must be assigned before either method is called; a null handler makes the post throw a
     * NullPointerException.
     */
    public Handler handler;
    public DispatchRunnable pendingSnapshotTask;
    public DispatchRunnable pendingIdTask;

    @Override
    public final boolean scheduleIdUpdate(OverlayFrame frame) {
        Handler handler = this.handler;
        DispatchRunnable previously = this.pendingIdTask;
        if (previously != null) {
            handler.removeCallbacks(previously);
        }
        DispatchRunnable task = new DispatchRunnable(8, this, frame);
        this.pendingIdTask = task;
        handler.postDelayed(task, 0x0064L);
        return true;
    }

    @Override
    public final boolean scheduleSnapshotUpdate(SnapshotData boxes) {
        Handler handler = this.handler;
        DispatchRunnable previously = this.pendingSnapshotTask;
        if (previously != null) {
            handler.removeCallbacks(previously);
        }
        DispatchRunnable task = new DispatchRunnable(8, this, boxes);
        this.pendingSnapshotTask = task;
        handler.postDelayed(task, 0x0064L);
        return true;
    }
}
