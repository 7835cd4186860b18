/*
 * Deferred touch action on a ViewForwardingListener's view. Type 0 only stops the parent from
 * intercepting touches; any other type cancels pending presses and, when forwarding starts, sends
 * the view a synthetic cancel event and marks a touch as in progress.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchEventRunnable implements Runnable {
    public final int type;

    public final ViewForwardingListener listener;
    public TouchEventRunnable(ViewForwardingListener viewForwardingListener, int i) {

        this.type = i;
        this.listener = viewForwardingListener;
    }

    public final void run() {
        int i = this.type;
        ViewForwardingListener viewForwardingListener = this.listener;
        switch (i) {
            case 0:
                Object parent = viewForwardingListener.view.getParent();
                // A view without a parent is skipped rather than dereferenced.
                if (parent != null) {
                    ((ViewParent) parent).requestDisallowInterceptTouchEvent(true);
                }
                return;
            default:
                viewForwardingListener.cancelPendingPresses();
                View view = viewForwardingListener.view;
                if (view.isEnabled()) {
                    // Long-clickable views are left alone, and the && order means
                    // onForwardingStarted runs only for views that are enabled and not
                    // long-clickable.
                    if (!view.isLongClickable() && viewForwardingListener.onForwardingStarted()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL, with down and event time both now and
                        // position 0, 0, so the view ends its current gesture.
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0f, 0f, 0);
                        view.onTouchEvent(event);
                        // Returns the event to the pool; it must not be used afterwards.
                        event.recycle();
                        viewForwardingListener.touchInProgress = true;
                        return;
                    }
                }
                return;
        }
    }
}
