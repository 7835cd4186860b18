/*
 * When a slide animation ends, resets the translation of the controller's view to zero. It then
 * calls a with a zero offset and the visibility flag and distance captured at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimationEndListener extends AnimatorListenerAdapter {

    public final SlideController target;
    public final boolean visible;
    public final int distance;

    public SlideAnimationEndListener(SlideController controller,
                                     boolean visibleFlag,
                                     int direction) {
        super();
        target = controller;
        visible = visibleFlag;
        distance = direction;
    }

    @Override
    public final void onAnimationEnd(Animator listener) {
        SlideController controller = target;
        controller.b.setTranslationX(0.0F);
        target.a(
                0.0F,
                visible,
                distance);
    }
}
