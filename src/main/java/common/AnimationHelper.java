/*
 * Animates views into and out of sight. expand and collapse change the layout height on each
 * animation frame and request a new layout. fadeIn and fadeOut drive alpha through the view's
 * property animator. Each method ends on a fixed state: wrap-content height, GONE, or fully
 * opaque.
 */
package common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shows and hides views with short animations: unfolding to the content height and back, fading
 * in and out.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /**
     * Unfolds the view from no height to the height of its content.
     */
    public static void expand(final View view, int durationMillis) {
        // Measuring at the parent's exact width with no height limit gives the height the content
        // wants once wrapped, which is the animation's target. The view must already have a
        // laid-out parent view.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view is made visible, so the view does not first
        // appear at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Midway the height is a fraction of the target, e.g. 200 px at 0.5 gives 100. At
                // the end the height becomes WRAP_CONTENT, so later content changes resize the
                // view.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's bounds change on each frame.
                return true;
            }
        };
        animation.setDuration(durationMillis);
        view.startAnimation(animation);
    }

    /**
     * Folds the view to no height, then hides it (GONE).
     */
    public static void collapse(final View view, int durationMillis) {
        // Starts from the height of the last measurement.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // The height shrinks in step with time, e.g. 200 px at 0.25 gives 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationMillis);
        view.startAnimation(animation);
    }

    public static void fadeIn(View view, int durationMillis) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // setListener(null) clears any listener left on the view's shared animator by an earlier
        // animation.
        view.animate().alpha(1f).setDuration(durationMillis).setListener(null);
    }

    /**
     * Fades the view out, then hides it (GONE).
     */
    public static void fadeOut(final View view, int durationMillis) {
        // The end action runs only when the fade finishes normally, not when it is cancelled.
        view.animate().alpha(0f).setDuration(durationMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
