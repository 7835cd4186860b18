package animation;

import android.animation.ValueAnimator;

import hko.UIComponent.image.HorizontalImageScrollView;

/**
 * Moves the image of a horizontal image scroll view to each x position of its fling animation.
 */
public final class FlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final HorizontalImageScrollView view;

    public FlingUpdateListener(HorizontalImageScrollView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.move((Integer) animation.getAnimatedValue(), view.mLastY);
    }
}
