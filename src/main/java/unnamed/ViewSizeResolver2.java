/*
 * Supplies the size of an image view, waiting for the next pre-draw pass when the size isn't known
 * yet. The wait can be cancelled, and cancelling removes its listener. Equality depends only on
 * the view. hashCode adds 1231, which is Boolean.hashCode(true), matching the fixed
 * subtractPadding=true shown by toString.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewSizeResolver2 implements ResultProvider {
    public final View view;

    public ViewSizeResolver2(ImageView imageView) {
        this.view = imageView;
    }

    @Override 
    public final Object resolve(ResultContinuation2 continuation) {
        // Fast path: when a size is already available, it is returned without suspending.
        ResolvedSize localObject = AccessibilityUtils.immediateSize(this);
        if (localObject != null) {
            return localObject;
        } else {
            var localCont = new DispatchedContext(1, AppHelpers.intercepted(continuation));

            // Cancellability is set up before the listener is registered, so the cancellation
            // handler below can be attached.
            localCont.initCancellability();

            var viewTreeObserver = view.getViewTreeObserver();

            // Waits for the next pre-draw pass to read the measured size
            var listener = new PreDrawListener(this, viewTreeObserver, localCont);
            viewTreeObserver.addOnPreDrawListener(listener);
            // On cancellation the pre-draw listener is removed from the same observer, so it
            // doesn't stay registered after the caller stops waiting.
            localCont.invokeOnCancellation(new PreDrawListenerRemover(this, viewTreeObserver, listener));

            return localCont.getResult();
        }

    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Two resolvers are equal when their views are equal; a null view is handled by the
            // helper.
            return obj instanceof ViewSizeResolver2 ? AnimationHelper.equalsNullSafe(this.view, ((ViewSizeResolver2) obj).view) : false;
        }
    }

    @Override 
    public final int hashCode() {
        return this.view.hashCode() * 31 + 1231;
    }

    @Override 
    public final String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }
}
