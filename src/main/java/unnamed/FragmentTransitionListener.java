/*
 * Animation listener for a fragment's animation. When the animation ends, it posts a runnable to
 * the container view; the runnable carries the container, the animated view and the end callback,
 * so that work runs on a later pass of the view's message loop rather than inside the animation
 * callback. On start and end, the fragment is converted to a string only when fragment manager
 * logging at level 2 is enabled.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import j$.util.Objects;

public final class FragmentTransitionListener implements Animation.AnimationListener {
    public final View animatedView;
    public final ViewGroup container;
    public final FragmentOperation fragment;
    public final AnimationEffect endCallback;

    public FragmentTransitionListener(FragmentOperation fragmentStateManager, ViewGroup viewGroup, View view, AnimationEffect endCallback) {
        this.fragment = fragmentStateManager;
        this.container = viewGroup;
        this.animatedView = view;
        this.endCallback = endCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Dereferencing the animation makes a null argument fail at once with a
        // NullPointerException, as in the other two callbacks.
        animation.getClass();
        View view = container;
        View view2 = animatedView;
        AnimationEffect endCallback = this.endCallback;
        view.post(new PostedRunnable(view, view2, endCallback, 2));
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(fragment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(fragment);
        }
    }

}
