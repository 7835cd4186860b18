/*
 * Listens to a ViewPropertyAnimator on an item view. When the animation ends it detaches itself,
 * tells the AnimationController the holder's operation is complete, drops the holder from one
 * removal list and calls cleanup. The constructor used sets the mode, and the two constructors
 * differ only in argument order: animator before view gives mode 0, view before animator gives
 * mode 1. Mode 0 resets alpha on end and uses pendingRemovals; mode 1 resets alpha only on cancel
 * and uses runningRemovals.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FragmentAnimationListener extends AnimatorListenerAdapter {
    public final int animationMode;
    public final AnimationController controller;
    public final BaseViewHolder operation;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public FragmentAnimationListener(AnimationController animationController, BaseViewHolder baseViewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.animationMode = 0;
        this.controller = animationController;
        this.operation = baseViewHolder;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    public FragmentAnimationListener(AnimationController animationController, BaseViewHolder baseViewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.animationMode = 1;
        this.controller = animationController;
        this.operation = baseViewHolder;
        this.view = view;
        this.viewAnimator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.animationMode) {
            case 1:
                // A cancelled mode 1 animation leaves the view fully opaque; under Animator's
                // contract onAnimationEnd still follows and does the bookkeeping.
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.animationMode;
        AnimationController animationController = this.controller;
        BaseViewHolder baseViewHolder = this.operation;
        ViewPropertyAnimator viewPropertyAnimator = this.viewAnimator;
        switch (i) {
            case 0:
                // A view's ViewPropertyAnimator is shared across its animations, so the listener
                // is removed first to stop it firing for later ones.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                animationController.completeOperation(baseViewHolder);
                // Mode 0 removes the holder from pendingRemovals after completion and before
                // cleanup.
                animationController.pendingRemovals.remove(baseViewHolder);
                animationController.cleanup();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                animationController.completeOperation(baseViewHolder);
                // Mode 1 removes the holder from runningRemovals instead.
                animationController.runningRemovals.remove(baseViewHolder);
                animationController.cleanup();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing is dispatched when either animation starts.
    }
}
