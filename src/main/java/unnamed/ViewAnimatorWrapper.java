/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so the
 * wrapper does not keep the view alive. After the view is collected, every call does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /**
     * A null callback removes any listener already on the animator instead of wrapping null.
     */
    public final void setListener(AnimationCallback animationCallback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (animationCallback != null) {
                view.animate().setListener(new ViewAnimatorListener(animationCallback, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
