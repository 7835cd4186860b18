/*
 * Animation listener that holds a DrawerMenuAdapter and a DrawerHeaderViewHolder. All three
 * callbacks are empty, so attaching it changes nothing about the animation apart from keeping
 * those two references.
 */
package unnamed;

import android.view.animation.Animation;

public final class SlideAnimationListener
        implements Animation.AnimationListener {
    public final DrawerHeaderViewHolder callback;
    public final DrawerMenuAdapter owner;

    public SlideAnimationListener(DrawerMenuAdapter owner, DrawerHeaderViewHolder callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
