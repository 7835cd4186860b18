/*
 * Lets the user drag an AppBarLayout header directly and fling it, on top of the offset handling
 * of the parent behavior. onInterceptTouchEvent decides on a down event whether a drag may start,
 * and takes over the stream once a move passes the touch slop. onTouchEvent then moves the header
 * on each move, flings it on release and resets the drag state on release or cancel. Both handlers
 * share the drag flag, active pointer, last y, velocity tracker and scroller, and both cast this
 * to AppBarLayout.BaseBehavior, so concrete subclasses must be that type.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderScrollBehavior extends OffsetBehavior {

    public boolean isDragging;

    public int lastTouchY;

    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId;

    /**
     * -1 until the first intercept call reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop = -1;

    public VelocityTracker velocityTracker;

    public OverScroller scroller;

    /**
     * Posted on animation after a fling; kept so the next release can remove it before starting a
     * new fling.
     */
    public DispatchRunnable flingRunnable;

    public HeaderScrollBehavior() {}

    public HeaderScrollBehavior(int intLayoutResId) {
        super(intLayoutResId);
    }

    public final void scrollToTop(
            CoordinatorLayout parent, View header, int offset) {
        // Integer.MIN_VALUE and Integer.MAX_VALUE as bounds leave any clamping to the subclass's
        // setTopAndBottomOffset.
        setTopAndBottomOffset(parent, header, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int getTopOffset();

    public abstract int setTopAndBottomOffset(
            CoordinatorLayout parent,
            View header,
            int newOffset,
            int minOffset,
            int maxOffset);

    // *************** Internal logic for scrolling ***************

    @Override
    public final boolean onInterceptTouchEvent(
            CoordinatorLayout parent, View child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // A drag already under way is taken over only when the finger has moved more than the slop
        // from the last recorded y.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == -1) {
                return false;
            }

            int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared first so a rejected down leaves no stale pointer for later move events.
            activePointerId = -1;

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this;
            Reference scrollingChildRef = behavior.lastNestedScrollingChildRef;
            boolean canDragView;
            if (scrollingChildRef != null) {
                View scrollingChild = (View) scrollingChildRef.get();
                // Only drag while the nested scrolling child is shown and scrolled to its top
                canDragView = scrollingChild != null
                        && scrollingChild.isShown()
                        && !scrollingChild.canScrollVertically(-1)
                        && parent.isPointInChildBounds(child, x, y);
            } else {
                canDragView = parent.isPointInChildBounds(child, x, y);
            }
            isDragging = canDragView;
            if (canDragView) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                // A touch during a running fling stops the fling and is intercepted at once.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(
            CoordinatorLayout parent, View child, MotionEvent ev) {
        int action = ev.getActionMasked();

        boolean handled = false;
        switch (action) {
            case MotionEvent.ACTION_UP:
            {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = velocityTracker.getYVelocity(activePointerId);
                    AppBarLayout appBarLayout = (AppBarLayout) child;
                    int minOffset = -appBarLayout.getTotalScrollRange();
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }
                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }
                    // Flings only on y, starting at the current offset, clamped between minus the
                    // total scroll range and 0.
                    scroller.fling(
                            /* startX= */ 0,
                            /* startY= */ getOffset(),
                            /* velocityX= */ 0,
                            /* velocityY= */ Math.round(yVelocity),
                            /* minX= */ 0,
                            /* maxX= */ 0,
                            minOffset,
                            /* maxY= */ 0);
                    // If the fling has further steps, the runnable is posted to continue it;
                    // otherwise the header is snapped at once and its lifted state refreshed.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new DispatchRunnable(this, parent, child, 0);
                        child.postOnAnimation(flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).snapToChildIfNeeded(parent, appBarLayout);
                        if (appBarLayout.liftOnScroll) {
                            appBarLayout.setLiftedState(appBarLayout.shouldLift(
                                    AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                        }
                    }

                    handled = true;
                }
                // an up event also ends the drag, as a cancel does
            }

            case MotionEvent.ACTION_CANCEL:
            {
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(activePointerIndex);
                // A finger moving up gives a positive dy: from y 300 to 290, dy is 10 and the new
                // offset is the top offset minus 10, held within minOffset and 0.
                int dy = lastTouchY - y;
                lastTouchY = y;

                AppBarLayout appBarLayout = (AppBarLayout) child;
                int minOffset = -appBarLayout.getDownNestedScrollRange() + appBarLayout.getTopInset();
                setTopAndBottomOffset(parent, child, getTopOffset() - dy, minOffset, 0);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
            {
                // Switches tracking to the other of the first two pointers: if index 0 lifts,
                // index 1 takes over, else index 0 does.
                int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newIndex);
                // Adding 0.5 before the cast rounds y to the nearest pixel.
                lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
                break;
            }
        }

        // After an up or cancel the tracker has been recycled and set to null, so only other
        // events reach it here.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // An up that started a fling returns true through handled even though the drag flag is now
        // cleared.
        return isDragging || handled;
    } // end onTouchEvent

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    } // end ensureVelocityTracker
} // end HeaderScrollBehavior
