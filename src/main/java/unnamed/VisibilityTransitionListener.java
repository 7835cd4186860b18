package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the parent's layout suppressed while the animation runs. When it finishes without a
 * cancel, the stored value is applied.
 */
public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public final View view;
    public final int visibility;
    public final ViewGroup parent;
    public final boolean suppressLayoutAllowed;
    public boolean canceled = false;
    public boolean layoutSuppressed;

    public VisibilityTransitionListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is read once. If it is null, suppression and invalidation are skipped for the
        // whole lifetime.
        this.parent = (ViewGroup) this.view.getParent();
        this.suppressLayoutAllowed = true;
        // Enable the layout suppressing
        this.setLayoutSuppressed(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewUtils.setTransitionAlpha(this.view, this.visibility);
            if (this.parent != null) this.parent.invalidate();
        }
        // Layout is released even after a cancel, so the parent is never left suppressed.
        this.setLayoutSuppressed(false);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // This method is empty
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean reverse) {
        // If the animator is reverse,
        // we only become visible when the animation begins.
        if(reverse) {
            // A reverse run starts at 0 before animating.
            ViewUtils.setTransitionAlpha(this.view, 0);
            if(this.parent != null) this.parent.invalidate();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean reverse) {
        // When a forward animation ends, apply the final value
        // unless it was canceled, then release the layout.
        if(!reverse) {
            if(!this.canceled) {
                ViewUtils.setTransitionAlpha(this.view, this.visibility);
                if (this.parent != null) this.parent.invalidate();
            }
            this.setLayoutSuppressed(false);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // When the animation is canceled,
        // we will set the mode to canceled mode.
        this.canceled = true;
    }

    @Override
    public final void onTransitionStart(androidx.transition.d transition) {
    }

    @Override
    public final void onTransitionPause(androidx.transition.d transition) {
    }

    @Override
    public final void onTransitionCancel(androidx.transition.d transition) {
        throw null;
    }

    @Override
    public final void onTransitionEnd(androidx.transition.d transition) {
        transition.A(this);
    }

    @Override
    public final void onTransitionResume(androidx.transition.d transition) {
        transition.A(this);
    }

    /**
     * Release the layout and apply the final value
     */
    @Override
    public final void onDetach() {
        this.setLayoutSuppressed(false);
        if (!this.canceled) {
            ViewUtils.setTransitionAlpha(this.view, this.visibility);
        }
    }

    /**
     * Reset the view and the layout
     */
    @Override
    public final void onReset() {
        this.setLayoutSuppressed(true);
        if (!this.canceled) {
            ViewUtils.setTransitionAlpha(this.view, 0);
        }
    }

    /**
     * Set the layout to be suppressed
     * @param suppress <code>Boolean</code>
     */
    public final void setLayoutSuppressed(boolean suppress) {
        // Repeated calls with the same value are no-ops. With a null parent the flag stays false.
        if(this.suppressLayoutAllowed && this.layoutSuppressed != suppress && this.parent != null) {
            this.layoutSuppressed = suppress;
            ViewHelpers.suppressLayout(this.parent, suppress);
        }
    }
}
