/*
 * Base Animation.AnimationListener whose three callbacks all do nothing, so subclasses override
 * only the events they need; onAnimationRepeat is final and stays empty. The int given to the
 * constructor is kept in listenerType.
 */
package unnamed;

import android.view.animation.Animation;

public abstract class BaseAnimationListener implements Animation.AnimationListener {

    public final int listenerType;

    public BaseAnimationListener(int type) {
        this.listenerType = type;
    }

    private final void ignoreAnimation(Animation animation) {
    }

    private final void ignoreAnimationUpdate(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
