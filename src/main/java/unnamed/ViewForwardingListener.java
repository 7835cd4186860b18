/*
 * Lets a drag that starts on a view carry on into a popup's list. When not forwarding, onTouch
 * records the pointer on ACTION_DOWN and posts two delayed runnables. When a move leaves the
 * view's bounds plus the touch slop, it cancels them, stops the parent from intercepting, and asks
 * the subclass through onForwardingStarted to take over; on success the source view gets a
 * synthetic cancel. While forwarding, each event is translated into the popup list's coordinates
 * and handed to it until the list declines or the gesture ends. touchInProgress carries this state
 * from one onTouch call to the next.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ViewForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scaled touch slop in pixels; a move must go this far past an edge to count as leaving the
     * view.
     */
    public final float touchSlop;
    public final View view;
    /**
     * Reusable buffer for getLocationOnScreen, holding x then y, shared by the source view and the
     * list.
     */
    public final int[] screenLocation = new int[2];
    /**
     * Pointer id captured on ACTION_DOWN, used to find the tracked pointer on moves and passed to
     * the list; reset to -1 on detach.
     */
    public int activePointerId;
    public TouchEventRunnable longPressRunnable;
    public final int longPressTimeout;
    public final int tapTimeout;
    public TouchEventRunnable tapRunnable;
    /**
     * True while events are being forwarded to the popup list; rewritten at the end of every
     * onTouch.
     */
    public boolean touchInProgress;

    public ViewForwardingListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        // Attach-state events let a detach reset forwarding and drop a pending runnable.
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Midpoint of the tap and long-press timeouts; for example, timeouts of 100 and 400 ms
        // give 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Removing a runnable that is not queued has no effect, so each one that exists is removed.
     */
    public final void cancelPendingPresses() {
        View view = this.view;
        TouchEventRunnable touchEventRunnable = this.tapRunnable;
        if (touchEventRunnable != null) {
            view.removeCallbacks(touchEventRunnable);
        }
        touchEventRunnable = this.longPressRunnable;
        if (touchEventRunnable != null) {
            view.removeCallbacks(touchEventRunnable);
        }
    }

    /**
     * The base version returns true in both cases; onTouch keeps forwarding only if an override
     * returns false.
     */
    public boolean dismissPopup() {
        ShowablePopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return true;
        }
        popup.dismiss();
        return true;
    }

    /**
     * May return null when no popup exists; onTouch and dismissPopup both check for that.
     */
    public abstract ShowablePopup getPopup();

    /**
     * Called when a drag leaves the view; returning true starts forwarding.
     */
    public abstract boolean onForwardingStarted();

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detach ends any forwarding and forgets the tracked pointer.
        this.touchInProgress = false;
        this.activePointerId = -1;
        TouchEventRunnable touchEventRunnable = this.longPressRunnable;
        if (touchEventRunnable != null) {
            this.view.removeCallbacks(touchEventRunnable);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // The previous state picks the branch: forward to the list if already forwarding,
        // otherwise watch for forwarding to start.
        boolean wasInProgress = this.touchInProgress;
        View view = this.view;
        boolean forwarding;
        forward: {
            if (wasInProgress) {
                ShowablePopup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    PopupListView listView = popup.getListView();
                    if (listView != null && listView.isShown()) {
                        // translate the event into the list view's coordinate space
                        MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                        int[] location = this.screenLocation;
                        // Adding the source view's screen position gives screen coordinates, and
                        // subtracting the list's gives list-local ones; for example, a touch at
                        // (10, 5) in a view at (100, 200) with the list at (80, 300) becomes (30,
                        // -95).
                        view.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(location[0], location[1]);
                        listView.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(-location[0], -location[1]);
                        boolean handled = listView.onForwardedEvent(forwardedEvent, this.activePointerId);
                        // The copy from obtainNoHistory is owned here and must be recycled once
                        // the list has used it.
                        forwardedEvent.recycle();
                        int actionMasked = motionEvent.getActionMasked();
                        // keep forwarding until the gesture is released or cancelled
                        if (handled && actionMasked != 1 && actionMasked != 3) {
                            forwarding = true;
                            break forward;
                        }
                    }
                }
                // Reached when the popup or list is gone or hidden, the list declined the event,
                // or the gesture ended.
                if (dismissPopup()) {
                    forwarding = false;
                } else {
                    forwarding = true;
                }
            } else {
                started: {
                    if (view.isEnabled()) {
                        int actionMasked = motionEvent.getActionMasked();
                        // Masked actions are compared as raw codes: 0 is down, 1 up, 2 move, 3
                        // cancel.
                        if (actionMasked != 0) {
                            if (actionMasked != 1) {
                                if (actionMasked == 2) {
                                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                                    // A negative index means the tracked pointer is not in this
                                    // event, so the move is ignored.
                                    if (pointerIndex >= 0) {
                                        float x = motionEvent.getX(pointerIndex);
                                        float y = motionEvent.getY(pointerIndex);
                                        float slop = this.touchSlop;
                                        float minBound = -slop;
                                        // The pointer is outside when it is more than touchSlop
                                        // beyond an edge; for example, with slop 8 on a
                                        // 100-pixel-wide view, x must be below -8 or at least 108.
                                        if (!(x >= minBound && y >= minBound
                                                && x < (view.getRight() - view.getLeft()) + slop
                                                && y < (view.getBottom() - view.getTop()) + slop)) {
                                            cancelPendingPresses();
                                            // Stops ancestors from intercepting the rest of the
                                            // gesture, so it keeps reaching this listener.
                                            view.getParent().requestDisallowInterceptTouchEvent(true);
                                            // If the subclass declines, forwarding stays false and
                                            // the gesture continues as normal.
                                            if (onForwardingStarted()) {
                                                forwarding = true;
                                                break started;
                                            }
                                        }
                                    }
                                } else if (actionMasked == 3) {
                                    cancelPendingPresses();
                                }
                            } else {
                                cancelPendingPresses();
                            }
                        } else {
                            // The first pointer of ACTION_DOWN becomes the tracked pointer.
                            this.activePointerId = motionEvent.getPointerId(0);
                            // Each runnable is created once and reposted on every down.
                            if (this.longPressRunnable == null) {
                                this.longPressRunnable = new TouchEventRunnable(this, 0);
                            }
                            // Posted after tapTimeout, while tapRunnable waits the longer midpoint
                            // delay; up, cancel, or a move that starts forwarding removes both.
                            view.postDelayed(this.longPressRunnable, this.tapTimeout);
                            if (this.tapRunnable == null) {
                                this.tapRunnable = new TouchEventRunnable(this, 1);
                            }
                            view.postDelayed(this.tapRunnable, this.longPressTimeout);
                        }
                    }
                    forwarding = false;
                }
                if (forwarding) {
                    // cancel the touch stream on the source view
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL at (0, 0), which ends the source view's own
                    // handling of this gesture.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                }
            }
        }
        // Stored for the next event; the return value still claims the event that ended
        // forwarding, because wasInProgress is true for it.
        this.touchInProgress = forwarding;
        return forwarding || wasInProgress;
    }
}
