/*
 * Chains fade steps on one view: start walks an iterator over the queued steps, and each step's
 * end action runs that step's listeners and then recurses into the next, so steps play in order.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs the steps of a voicebot panel animation one after another on one view.
 */
public final class VoicebotPanelAnimator {
    public final ArrayList<AnimationStep> steps = new ArrayList<>();

    public final void add(AnimationStep step) {
        steps.add(step);
    }

    public final void start(View view) {
        run(view, steps.iterator());
    }

    public static void run(final View view, final Iterator<AnimationStep> it) {
        if (view == null || !it.hasNext()) {
            return;
        }
        final AnimationStep step = it.next();
        // Mode 1 fades in from alpha 0 to 1; any other mode fades out from 1 to 0 and then hides
        // the view with GONE.
        final boolean show = step.mode == 1;
        view.setVisibility(View.VISIBLE);
        // Cancelling stops a running animator on the view, and its end action is then not run, so
        // an older chain stops here.
        view.animate().cancel();
        view.setAlpha(show ? 0.0F : 1.0F);
        view.animate().alpha(show ? 1.0F : 0.0F).setDuration(step.duration).withEndAction(() -> {
            if (!show) {
                view.setVisibility(View.GONE);
            }
            // Alpha goes back to 1 even after a fade-out, so the hidden view is opaque when next
            // made visible.
            view.setAlpha(1.0F);
            // Listeners are cast to Runnable, so a step holding any other object throws here.
            for (Object listener : step.listeners) {
                ((Runnable) listener).run();
            }
            run(view, it);
        }).start();
    }

    /**
     * Shows the view with a 200 ms fade-in, then runs the action.
     */
    public static void expand(View view, Runnable action) {
        AnimationStep step = new AnimationStep(1);
        step.duration = 200L;
        step.listeners.add(action);
        VoicebotPanelAnimator animator = new VoicebotPanelAnimator();
        animator.add(step);
        animator.start(view);
    }

    /**
     * Uses the view Animation API rather than the animate() chain and does not hide the view.
     */
    public static void fadeOut(View view, long duration, Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
