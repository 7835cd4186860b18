/*
 * Base listener with empty callbacks that sends the end of an animation to onFinished. Subclasses
 * override only onFinished, onExpand or onCollapse. The start and repeat callbacks are final and
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class SimpleAnimationListener
        implements ExpandAnimationListener {
    /**
     * This method is final, so subclasses react to the end only through onFinished.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        onFinished();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // unnamed.ExpandAnimationListener
    public void onCollapse(View view) {
    }

    @Override // unnamed.ExpandAnimationListener
    public void onExpand(View view) {
    }

    public void onFinished() {
    }
}
