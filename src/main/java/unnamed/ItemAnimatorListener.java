/*
 * Animator listener that finishes the animation of one holder in an old/new pair: mode 0 handles
 * the old holder and any other mode handles the new one. When the animation ends, it detaches
 * itself and resets the view's alpha and translations to their rest values. It then reports the
 * removal as finished, drops the holder from the parent's pending removals and lets the parent
 * check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ItemAnimator parent;
    public final ItemAnimatorHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;


    public ItemAnimatorListener(ItemAnimator parent, ItemAnimatorHolder holder, ViewPropertyAnimator animation, View view, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // no start callback is dispatched
        switch (mode) {
            case 0:
                parent.getClass();
                return;
            default:
                parent.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // Clearing the listener first stops the view's reused ViewPropertyAnimator from
                // calling back into this instance during a later animation.
                animation.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                parent.dispatchRemoveFinished(holder.oldHolder);
                parent.pendingRemovals.remove(holder.oldHolder);
                parent.dispatchFinishedWhenDone();
                return;
            default:
                animation.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                parent.dispatchRemoveFinished(holder.newHolder);
                parent.pendingRemovals.remove(holder.newHolder);
                parent.dispatchFinishedWhenDone();
        }
    }
}
