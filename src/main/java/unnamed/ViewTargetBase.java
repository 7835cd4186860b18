/*
 * Glide target base bound to an ImageView. The current request is stored as a view tag under a
 * fixed id, and the target size comes from the view's measured size, its layout params and its
 * padding. When the size is not yet known, getSize queues the callback and installs one pre-draw
 * listener to retry later, and removeCallback drops a queued callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.R;

import java.util.ArrayList;

public abstract class ViewTargetBase extends AbstractTarget {
    public static final int requestTagId = R.id.glide_custom_view_target_tag;
    public final View view;
    public final ViewSizeDeterminer sizeDeterminer;

    public ViewTargetBase(ImageView view) {
        AppHelpers.requireNotNullMessage(view, "Argument must not be null");
        this.view = view;
        this.sizeDeterminer = new ViewSizeDeterminer(view);
    }

    @Override
    public final Clearable getRequest() {
        Object tag = this.view.getTag(requestTagId);
        if (tag == null) {
            return null;
        }
        // Any other object under this tag id means the tag was overwritten elsewhere; fail is
        // called and null is returned.
        if (tag instanceof Clearable) {
            return (Clearable) tag;
        }
        Logger4.fail("You must not call setTag() on a view Glide is targeting");
        return null;
    }

    @Override
    public final void setRequest(Clearable clearable) {
        this.view.setTag(requestTagId, clearable);
    }

    @Override
    public final void getSize(SizeCallback callback) {
        ViewSizeDeterminer determiner = this.sizeDeterminer;
        ArrayList callbacks = determiner.callbacks;
        View targetView = determiner.view;
        int paddingLeft = targetView.getPaddingLeft();
        int horizontalPadding = targetView.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Missing layout params count as 0 for the requested width, and the same holds for the
        // height below.
        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
        int width = determiner.getTargetDimen(targetView.getWidth(), layoutWidth, horizontalPadding);
        int paddingTop = targetView.getPaddingTop();
        int verticalPadding = targetView.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams layoutParams1 = targetView.getLayoutParams();
        int layoutHeight = layoutParams1 != null ? layoutParams1.height : 0;
        int height = determiner.getTargetDimen(targetView.getHeight(), layoutHeight, verticalPadding);
        // Size not known yet: wait for the next pre-draw pass
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // The contains check keeps a callback from being queued twice when getSize is called
            // again before layout.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            // Each determiner registers only one pre-draw listener; later calls only add
            // callbacks.
            if (determiner.layoutListener == null) {
                targetView.getViewTreeObserver().addOnPreDrawListener(determiner.layoutListener = new PreDrawSizeListener(determiner));
            }
            return;
        }
        callback.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeCallback callback) {
        ViewSizeDeterminer determiner = this.sizeDeterminer;
        determiner.callbacks.remove(callback);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }
}
