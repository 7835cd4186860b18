/*
 * Runs an animator-based special effect for a fragment operation. setUpAnimator loads an
 * AnimatorSet from the effect info, targets it at the fragment's view and attaches a listener.
 * start then plays the set, progress seeks it to a point from a back event, and cancel ends or
 * reverses it. The animatorSet field is the only shared state and only setUpAnimator fills it, so
 * it must run first; start, progress and cancel each report the operation complete at once when
 * the field is null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import j$.util.Objects;

public final class AnimatorTransitionEffect extends EffectBase {
    /**
     * Stays null when the effect says to skip the animation or when loading yields nothing; the
     * other methods treat null as nothing to run.
     */
    public AnimatorSet animatorSet;
    public final SpecialEffectInfo effect;

    public AnimatorTransitionEffect(SpecialEffectInfo specialEffectInfo) {
        this.effect = specialEffectInfo;
    }

    @Override // unnamed.EffectBase
    public final void cancel(ViewGroup viewGroup) {
        AnimatorSet animatorSet = this.animatorSet;
        Operation operation = (Operation) this.effect.operation;
        if (animatorSet == null) {
            operation.onEffectComplete(this);
            return;
        }
        // A cancel outside seeking jumps the set to its end state. While seeking, the set is
        // reversed instead, which needs API 26; on older versions nothing is done to it here.
        if (!operation.isSeeking) {
            animatorSet.end();
        } else if (Build.VERSION.SDK_INT >= 26) {
            AnimatorSetHelper.INSTANCE.reverse(animatorSet);
        }
        if (androidx.fragment.app.e.M(2)) {
            operation.toString();
        }
    }

    @Override // unnamed.EffectBase
    public final void setUpAnimator(ViewGroup viewGroup) {
        SpecialEffectInfo specialEffectInfo = this.effect;
        // Returning here leaves animatorSet null, so later start, progress or cancel calls
        // complete the operation straight away.
        if (specialEffectInfo.shouldSkipAnimation()) {
            return;
        }
        Context context = viewGroup.getContext();
        rc1 animation = specialEffectInfo.loadAnimation(context);
        this.animatorSet = animation != null ? (AnimatorSet) animation.g : null;
        Operation operation = (Operation) specialEffectInfo.operation;
        androidx.fragment.app.b fragment = operation.fragment;
        boolean z = operation.finalState == 3;
        View view = fragment.N;
        // startViewTransition keeps the view drawn in the container while it animates, even if it
        // is removed meanwhile; the listener gets both the container and the view.
        viewGroup.startViewTransition(view);
        Animator animator = this.animatorSet;
        if (animator != null) {
            // The listener is only attached when a set was loaded, so a missing animation never
            // reaches TransitionAnimatorListener.
            animator.addListener(new TransitionAnimatorListener(viewGroup, view, z, operation, this));
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            return;
        }
        animatorSet.setTarget(view);
    }

    @Override // unnamed.EffectBase
    public final void start(ViewGroup viewGroup) {
        Operation operation = (Operation) this.effect.operation;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            operation.onEffectComplete(this);
            return;
        }
        animatorSet.start();
        if (androidx.fragment.app.e.M(2)) {
            Objects.toString(operation);
        }
    }

    @Override // unnamed.EffectBase
    public final void progress(ol backEvent, ViewGroup viewGroup) {
        Operation operation = (Operation) this.effect.operation;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            operation.onEffectComplete(this);
        } else if (Build.VERSION.SDK_INT >= 34 && operation.fragment.r) {
            if (androidx.fragment.app.e.M(2)) {
                Objects.toString(operation);
            }
            long totalDuration = AnimatorSetUtil.INSTANCE.getTotalDuration(animatorSet);
            // The event value scales the total duration, and the result is clamped to stay
            // strictly between 0 and the total. Example: with a 300 ms set, 0.5 gives 150, 0.0
            // gives 0 and becomes 1, and 1.0 gives 300 and becomes 299.
            long j = (long) (backEvent.c * totalDuration);
            if (j == 0) {
                j = 1;
            }
            if (j == totalDuration) {
                j = totalDuration - 1;
            }
            if (androidx.fragment.app.e.M(2)) {
                Objects.toString(animatorSet);
                Objects.toString(operation);
            }
            AnimatorSetHelper.INSTANCE.seekTo(animatorSet, j);
        }
    }
}
