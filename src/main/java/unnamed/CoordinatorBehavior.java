package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Base class for providing dynamic behavior to child views of a CoordinatorLayout.
 */
public abstract class CoordinatorBehavior {
    /**
     * Default constructor for instantiating Behaviors.
     */
    public CoordinatorBehavior() {}

    /**
     * Default lets touches reach views beneath this child.
     */
    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    /**
     * Called when the Behavior has been attached to a LayoutParams instance.
     */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public void onDetach() {
    }

    /**
     * Returning false lets the parent measure the child normally.
     */
    public boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec
            ) {
        return false;
    }

    /**
     * Returning false lets the parent lay out the child normally.
     */
    public boolean onLayoutChild(
            CoordinatorLayout parent,
            View child,
            int layoutDirection
    ) {
        return false;
    }

    public boolean onTouchEvent(final CoordinatorLayout parent, View child, final MotionEvent event
        ) {
            return false;
        }

    public boolean onInterceptTouchEvent(CoordinatorLayout parentLayout, View child, MotionEvent event
        ) {
            return false;
        }

    /**
     * Default declares no dependencies, so onDependentViewChanged is never triggered by this base.
     */
    public boolean isViewDependent(View child, View dependency) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, View dependency) {
    }

    /**
     * Returning false declines the nested scroll, so the stop and scroll callbacks for it are not
     * expected.
     */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View directTargetChild, View target, View directTargetChild2, int axes, int type) {
        return false;
    }

    /**
     * Called when a nested scroll has ended.
     *
     * @param type            The type of input that cause this nested scroll operation
     */
    public void onStopNestedScroll(CoordinatorLayout parent, View target, View child, int type) {
    }

    /**
     * React to a nested scroll in progress. By default the unconsumed distances are
     * added to {@code consumed}.
     *
     * @param child                    The child view of CoordinatorLayout this Behavior is associated with
     * @param dyConsumed              Vertical scroll distance in pixels already consumed by target
     * @param dxUnconsumed            Horizontal scroll distance in pixels not consumed by target
     * @param dyUnconsumed            Vertical scroll distance in pixels not consumed by target
     * @param consumed                Output array of the consumed distances
     */
    public void onNestedScroll(
            CoordinatorLayout parent,
            View child,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] consumed) {
        // Index 0 is horizontal and 1 vertical; adding rather than assigning keeps what earlier
        // handlers already consumed, e.g. 5 already there plus 3 unconsumed gives 8.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    /**
     * React to a nested scroll in progress before the target view consumes a portion of the scroll.
     *
     * @param child         The child view of CoordinatorLayout this Behavior is associated with
     * @param target        The descendant view of the CoordinatorLayout initiating the nested scroll
     * @param dx         The raw horizontal number of pixels that the user attempted to
     *                      move the target view horizontally
     * @param dy         The raw vertical number of pixels that the user attempted to move
     *                      the target view vertically
     * @param consumed   Output array of the consumed distances
     * @param type       the type of input which cause this scroll event
     */
    public void onNestedPreScroll(
            CoordinatorLayout parent,
            View child,
            View target,
            int dx,
            int dy,
            int[] consumed,
            int type
        ) {
        }

    /**
     * Called when a nested fling will be dispatched to a target view.
     *
     * @param child     The child view of CoordinatorLayout this Behavior is associated with
     * @param target    The descendant view of the CoordinatorLayout initiating the fling
     * @param velocityX    Horizontal velocity of the fling
     * @param velocityY    Vertical velocity of the fling
     * @return true if the fling was consumed
     */
    public boolean onNestedFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY) {
        // False means the fling is left to the target view.
        return false;
    }

    /**
     * False leaves the scroll-into-view request to default handling.
     */
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
        return false;
    }

    /**
     * Restores state previously saved by {@link #onSaveInstanceState(View)}.
     *
     * @param child  The child view of CoordinatorLayout this Behavior is associated with
     * @param state  The saved state
     */
    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    /**
     * Save all transient state for the Behavior's child view.
     *
     * @return Parcelable to save behavior state or {@link View.BaseSavedState#EMPTY_STATE}
     * @see #onRestoreInstanceState(View, Parcelable)
     */
    public Parcelable onSaveInstanceState(View child) {
        // Returning EMPTY_STATE rather than null signals no state to restore.
        return View.BaseSavedState.EMPTY_STATE;
    }
}
