/*
 * Base DrawableTarget that stores the request handed to it and gives every load and lifecycle
 * callback an empty body, so subclasses override only what they need; onDestroy is final and stays
 * empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageTargetBase implements DrawableTarget {
    public Clearable request;

    @Override public Clearable getRequest() {
        return request;
    }

    @Override public void onLoadCleared(Drawable placeholder) {

    }

    @Override public void onLoadStarted(Drawable placeholder) {

    }

    @Override public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override public void setRequest(Clearable request) {
        this.request = request;
    }

    @Override public final void onDestroy() {

    }

    @Override public void onDetach() {

    }

    @Override public void onPrepareLoad() {

    }
}
