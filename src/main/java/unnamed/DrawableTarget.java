/*
 * Target of a load: it keeps its Clearable request, reports its size through callbacks, and
 * receives start, failure, clear and ready events.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends Lifecycle {
    Clearable getRequest();

    void getSize(x84 cb);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource);

    void removeCallback(x84 cb);

    void setRequest(Clearable request);
}
