/*
 * Load callback with two modes: mode 0 targets an ImageView and mode 1 targets a ContentBinding,
 * and the stored Object is cast only when a callback runs. On success, mode 0 does nothing and
 * mode 1 sets the photo's visibility to 0. On failure, both modes set visibility 8 and return
 * false.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadListener implements LoadCallback {
    public final int kind;
    public final Object target;

    public ImageLoadListener(Object paramObject, int mode) {
        this.kind = mode;
        this.target = paramObject;
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (this.kind) {
            case 0: {
                Drawable localDrawable = (Drawable) resource;
                return;
            }
            default: {
                Drawable localDrawable = (Drawable) resource;
                ((ContentBinding) this.target).container.photo.setVisibility(0);
                return;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(LoadFailure loadFailure) {
        switch (this.kind) {
            case 0:
                // Any exception from the cast or the call is swallowed, so a target of the wrong
                // type still returns false.
                try {
                    ((ImageView) this.target).setVisibility(8);
                } catch (Exception localException) {
                }
                return false;
            default:
                ((ContentBinding) this.target).container.photo.setVisibility(8);
                return false;
        }
    }
}
