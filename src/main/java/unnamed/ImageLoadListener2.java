/*
 * Callbacks for an image target: a loaded bitmap, or the load being cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadListener2 {
    void onBitmapLoaded(Target target, Bitmap bitmap);

    void onLoadCleared();
}
