/*
 * Animation listener whose mode picks one of three behaviours. Mode 0 prepares and finishes a
 * fade-in on a View, and mode 1 does the same for a fade-out. Any other mode forwards start and
 * end events to a list of listeners. On start the view is made visible at alpha 0 or 1, so the
 * animation begins from a known state. Repeat events are ignored in every mode.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.util.Iterator;
import java.util.List;

public class FadeAnimationListener implements Animation.AnimationListener {
    // a View for modes 0 (fade in) and 1 (fade out), otherwise a List of listeners to forward to
    public final Object target;
    public final int mode;

    public FadeAnimationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void handleRepeat(Animation animation) {
    }

    private void handleShow(Animation animation) {
    }

    private void handleHide(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch(this.mode) {
            case 0: {
                View view = (View)this.target;
                // The end state pins alpha to its final value, so the view never stays partly
                // faded.
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                View view = (View)this.target;
                view.setAlpha(0f);
                // GONE, so a faded-out view also stops taking layout space.
                view.setVisibility(View.GONE);
                break;
            }
            default:
                // Locking on the list itself means code that edits the list under the same lock
                // cannot change it mid-iteration. Every listener receives the same Animation
                // object.
                synchronized((List)this.target) {
                    Iterator iterator = ((List)this.target).iterator();
                    while(iterator.hasNext()) {
                        ((Animation.AnimationListener)iterator.next()).onAnimationEnd(animation);
                    }
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch(this.mode) {
            case 0: {
                View view = (View)this.target;
                // Starting at alpha 0 and VISIBLE lets the fade-in run from transparent; a view
                // still GONE would not be drawn at all.
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                View view = (View)this.target;
                // A fade-out must begin fully opaque and visible, even when an earlier fade-out
                // left the view GONE.
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
                break;
            }
            default:
                synchronized((List)this.target) {
                    Iterator iterator = ((List)this.target).iterator();
                    while(iterator.hasNext()) {
                        ((Animation.AnimationListener)iterator.next()).onAnimationStart(animation);
                    }
                }
        }
    }
}
