/*
 * Read-only access to an animated image: its size, frames and per-frame info, loop count, frame
 * delays, bitmap config and alpha.
 */
package unnamed;

import android.graphics.Bitmap;

public interface AnimatedImageDecoder {
    int getWidth();

    int getHeight();

    int getFrameCount();

    AnimatedFrame getFrame(int index);

    int getLoopCount();

    int[] getFrameDelays();

    Bitmap.Config getConfig();

    AnimatedFrameSource getFrameInfo(int index);

    int getCurrentIndex();

    boolean hasAlpha();
}
