/*
 * Contract for an animated frame sequence: frame count, current index, advancing, and drawing a
 * frame into a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface AnimatedFrameSource {

    int getFrameCount();

    int getCurrentIndex();

    void advance();

    void renderFrame(int widthPx, int heightPx, Bitmap target);

    int getWidth();

    int getHeight();
}
