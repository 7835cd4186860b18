/*
 * ListItemAnimator attaches this listener to a list item's ViewPropertyAnimator. On cancel it
 * zeroes each translation axis that started from a nonzero offset. On end it detaches itself,
 * reports the holder finished, and removes the holder from the owner's running animations. It then
 * lets the owner finish if nothing else is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animatorRef;
    public final View itemViewRef;
    public final BaseViewHolder holderRef;
    public final int initialX;
    public final int initialY;
    public final ListItemAnimator owner;

    public ViewRemoveAnimatorListener(ListItemAnimator owner, BaseViewHolder holderRef, int initialX, View itemViewRef, int initialY, ViewPropertyAnimator animatorRef) {
        this.owner = owner;
        this.holderRef = holderRef;
        this.initialX = initialX;
        this.itemViewRef = itemViewRef;
        this.initialY = initialY;
        this.animatorRef = animatorRef;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only axes with a nonzero initial offset were translated; e.g. initialX 40 and initialY 0
        // reset X only.
        if (initialX != 0) {
            this.itemViewRef.setTranslationX(0.0f);
        }
        if (initialY != 0) {
            this.itemViewRef.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener first keeps a reused animator from calling back into this
        // instance.
        this.animatorRef.setListener(null);
        this.owner.onItemAnimationFinished(holderRef);
        // Removed before finishIfIdle, so the idle check no longer counts this holder as running.
        this.owner.runningAnimations.remove(holderRef);
        this.owner.finishIfIdle();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only dereferences owner; nothing else happens at start.
        this.owner.getClass();
    }
}
