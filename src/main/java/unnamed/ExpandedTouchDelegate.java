/*
 * Forwards touches from a hit area in the parent's coordinates to a delegate view, with a separate
 * rectangle placing that view. A down inside hitRect starts a gesture. Moves, ups and cancels are
 * then forwarded while the gesture flag stays set. Each forwarded event is either centred on the
 * delegate or shifted into its coordinates.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {

    public final int touchSlop;

    public final Rect hitRect;

    public final Rect slopRect;

    public final Rect delegateRect;

    public final View delegateView;

    /**
     * A down inside hitRect sets this to true, and only a cancel sets it back to false.
     */
    public boolean downInBounds;

    public ExpandedTouchDelegate(
            View view, Rect hitRect, Rect delegateRect) {
        super(hitRect, view);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

        this.hitRect = new Rect();
        this.slopRect = new Rect();
        this.delegateRect = new Rect();

        this.hitRect.set(hitRect);
        this.slopRect.set(hitRect);

        // Each side grows by the touch slop. With hitRect (10,10,50,50) and a slop of 8, slopRect
        // becomes (2,2,58,58), so small drifts past the edge still count as inside.
        this.slopRect.inset(-this.touchSlop, -this.touchSlop);
        this.delegateRect.set(delegateRect);

        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ExpandedTouchDelegate expandedTouchDelegate = this;
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate;
        // false once the pointer has left the slop area during a move or up
        boolean hit = true;
        // The cases are the MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel. Pointer and
        // other actions are never forwarded.
        switch (event.getAction()) {
            default:
                sendToDelegate = false;
                break;
            case 3:
                sendToDelegate = expandedTouchDelegate.downInBounds;
                expandedTouchDelegate.downInBounds = false;
                break;
            case 1:
            case 2:
                sendToDelegate = expandedTouchDelegate.downInBounds;
                if (sendToDelegate && !expandedTouchDelegate.slopRect.contains(x, y)) {
                    hit = false;
                }
                break;
            case 0:
                if (expandedTouchDelegate.hitRect.contains(x, y)) {
                    expandedTouchDelegate.downInBounds = true;
                    sendToDelegate = true;
                    break;
                }
                sendToDelegate = false;
                break;
        }
        if (sendToDelegate) {
            Rect rect = expandedTouchDelegate.delegateRect;
            View view = expandedTouchDelegate.delegateView;
            // While the pointer is inside the slop area but outside delegateRect, the event is
            // moved to the delegate's centre so it still lands on the view. Inside delegateRect,
            // or once the pointer leaves the slop area, the event is only offset by delegateRect's
            // top-left corner. A point past the slop then lands outside the view.
            if (hit && !rect.contains(x, y)) {
                event.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
            } else {
                event.setLocation((float) (x - rect.left), (float) (y - rect.top));
            }
            boolean dispatched = view.dispatchTouchEvent(event);
            return dispatched;
        }
        return false;
    }
}
