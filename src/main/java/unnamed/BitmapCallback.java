package unnamed;

import android.graphics.Bitmap;

/**
 * Callback that is handed a bitmap once it has been loaded.
 */
public interface BitmapCallback {

    /**
     * Receives a bitmap.
     *
     * @param holder the bitmap
     */
    void onBitmapReady(Bitmap holder);
}
