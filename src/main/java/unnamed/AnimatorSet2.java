/*
 * Groups view animations held as AnimatedTarget entries and starts or cancels them together
 * through each target view's ViewPropertyAnimator. The public fields are set first. start2 then
 * copies the delay, interpolator and shared listener onto every target before starting it. The
 * started flag makes a second start2, or a cancel before any start, return without doing anything.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorSet2 {
    public final AnimationCounter animatorListener = new AnimationCounter(this);
    public final ArrayList animators = new ArrayList();
    public Interpolator interpolator;
    public boolean started;
    public AnimationCallback updateListener;
    /**
     * The value -1 means no delay is pushed to the targets; a value of zero or more replaces each
     * target's own delay in start2.
     */
    public long startDelay = -1L;

    public final void cancel() {
        if (!this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((AnimatedTarget) arrayList.get(i)).cancel();
        }
        this.started = false;
    }

    public final void start2() {
        if (this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AnimatedTarget animatedTarget = (AnimatedTarget) arrayList.get(i);
            long j = this.startDelay;
            if (j >= 0) {
                animatedTarget.setStartDelay(j);
            }
            Interpolator timeInterpolator = this.interpolator;
            if (timeInterpolator != null) {
                // Targets hold their view weakly, so a view that has been collected is skipped for
                // both the interpolator and the start.
                View view = (View) animatedTarget.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(timeInterpolator);
                }
            }
            // The shared AnimationCounter is attached only when an update listener exists, so
            // without one the targets get no listener from this set.
            if (this.updateListener != null) {
                animatedTarget.setListener(this.animatorListener);
            }
            View view2 = (View) animatedTarget.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        // The flag becomes true even when the list is empty.
        this.started = true;
    }
}
