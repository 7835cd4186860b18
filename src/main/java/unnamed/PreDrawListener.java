/*
 * Waits until a view yields a measurable size before drawing, then removes itself and resumes the
 * waiting callback at most once with that size.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeSource view;

    public final ViewTreeObserver viewTreeObserver;

    public final DispatchedContext callback;
    public boolean handled;

    public PreDrawListener(ViewSizeSource view, ViewTreeObserver viewTreeObserver, DispatchedContext callback) {
        this.view = view;
        this.viewTreeObserver = viewTreeObserver;
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        MeasuredSize size = ViewSizes.measure(this.view);
        // A null size leaves the listener attached, so the next pre-draw pass tries again.
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            // A dead observer can no longer remove listeners, so the view's current observer is
            // used instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.view.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Stops a later pre-draw pass from resuming the callback a second time.
            if (!this.handled) {
                this.handled = true;
                this.callback.resume(size);
            }
        }
        return true;
    }
}
