/*
 * Drag callback behind SwipeDismissBehavior that lets a view be swiped sideways and then settles
 * it. onCaptured records the pointer and the view's starting left, which the clamping, fading and
 * release logic all measure from. While dragging, the view stays at its top, is clamped to at most
 * one width from the start, and fades with distance. On release it either slides back to the start
 * or slides a full width away. A DelayedMessage is posted when settling goes on or the view was
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends DragCallback {
    /**
     * -1 means no pointer holds the view; it is reset on release.
     */
    public int activePointerId;
    public int originalCapturedViewLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override // unnamed.DragCallback
    public final void onDragStateChanged(int i) {
    }

    @Override // unnamed.DragCallback
    public final void onPositionChanged(View view, int left, int top) {
        float viewWidth = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        float startFraction = swipeDismissBehavior.e;
        float viewWidth2 = view.getWidth();
        float endFraction = swipeDismissBehavior.f;
        float startDistance = viewWidth * startFraction;
        float endDistance = viewWidth2 * endFraction;
        float distance = Math.abs(left - this.originalCapturedViewLeft);
        // Alpha stays 1 up to width × e, is 0 from width × f, and falls linearly between. With
        // width 200, e 0.1 and f 0.6, a distance of 70 gives 1 - 50/100 = 0.5.
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override // unnamed.DragCallback
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int left;
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismissed = false;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // With a nonzero velocity its direction decides: d 2 dismisses on any fling, d 0 only
        // toward the end side (positive in left-to-right, negative in right-to-left), d 1 only
        // toward the start side, and any other d never.
        if (xVelocity != 0.0f) {
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // With no velocity the view must have moved at least half its width: for width 300, an
            // offset of -160 reaches 150 and dismisses.
            int offset = view.getLeft() - this.originalCapturedViewLeft;
            int threshold = Math.round(view.getWidth() * 0.5f);
            dismiss = Math.abs(offset) >= threshold;
        }
        if (dismiss) {
            // A leftward fling always exits left; otherwise the view exits on whichever side of
            // its start it now sits.
            if (!(xVelocity < 0.0f)) {
                if (view.getLeft() >= this.originalCapturedViewLeft) {
                    left = this.originalCapturedViewLeft + width;
                } else {
                    left = this.originalCapturedViewLeft - width;
                }
            } else {
                left = this.originalCapturedViewLeft - width;
            }
            dismissed = true;
        } else {
            left = this.originalCapturedViewLeft;
        }
        // The follow-up is posted when settling still needs frames to finish, or to report a
        // dismissal.
        if (swipeDismissBehavior.a.settleAt(left, view.getTop()) || dismissed) {
            view.postOnAnimation(new DelayedMessage(swipeDismissBehavior, view, dismissed));
        }
    }

    @Override // unnamed.DragCallback
    public final boolean tryCapture(View view, int i) {
        // A second pointer cannot take over a view that is already held, and w must also accept
        // the view.
        int pointerId = this.activePointerId;
        return (pointerId == -1 || pointerId == i) && this.swipeBehavior.w(view);
    }

    @Override // unnamed.DragCallback
    public final int clampHorizontal(View view, int i) {
        int minLeft;
        int maxLeft;
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        int direction = swipeDismissBehavior.d;
        // Allowed range for left, measured from the start: d 0 allows one width toward the end
        // side, d 1 one width toward the start side, and any other d one width either way. With
        // start 0, width 100 and d 0 in left-to-right, 150 clamps to 100 and -30 to 0.
        if (direction == 0) {
            if (isRtl) {
                minLeft = this.originalCapturedViewLeft - view.getWidth();
                maxLeft = this.originalCapturedViewLeft;
            } else {
                int left = this.originalCapturedViewLeft;
                minLeft = left;
                maxLeft = view.getWidth() + left;
            }
        } else if (direction != 1) {
            minLeft = this.originalCapturedViewLeft - view.getWidth();
            maxLeft = this.originalCapturedViewLeft + view.getWidth();
        } else if (isRtl) {
            int left2 = this.originalCapturedViewLeft;
            minLeft = left2;
            maxLeft = view.getWidth() + left2;
        } else {
            minLeft = this.originalCapturedViewLeft - view.getWidth();
            maxLeft = this.originalCapturedViewLeft;
        }
        return Math.min(Math.max(minLeft, i), maxLeft);
    }

    @Override // unnamed.DragCallback
    public final int clampVertical(View view, int i) {
        // Returning the current top keeps the drag horizontal.
        return view.getTop();
    }

    @Override // unnamed.DragCallback
    public final int horizontalDragRange(View view) {
        // A nonzero range makes horizontal dragging possible; the view's width is used.
        return view.getWidth();
    }

    @Override // unnamed.DragCallback
    public final void onCaptured(View view, int i) {
        this.activePointerId = i;
        this.originalCapturedViewLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // c is true only while requestDisallowInterceptTouchEvent runs, so the parent stops
            // intercepting the ongoing drag.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }
}
