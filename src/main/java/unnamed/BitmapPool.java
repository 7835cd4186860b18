package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide pool. Drawables are handed to a single background thread, so recycling requests are
 * handled one at a time in order.
 */
public final class BitmapPool {
    public static final BitmapPool INSTANCE = new BitmapPool();

    public final LinkedList bitmapPool = new LinkedList();
    public final ExecutorService executor = Executors.newFixedThreadPool(1, new ConfigurablePriorityThreadFactory(
            1, BitmapPool.class.getName()));

    public void recycle(Drawable drawable) {
        // A null drawable is ignored, so nothing is queued.
        if (drawable == null) {
            return;
        }
        DelayedMessage command = new DelayedMessage(6, this, drawable);
        executor.execute(command);
    }

    // Takes a pooled bitmap of the given size, or null if none fits.
    public Bitmap getBitmap(int width, int height) {
        // bitmap reusable only for bitmap with exactly the same width and height.
        synchronized (bitmapPool) {
            if (bitmapPool.isEmpty()) {
                return null;
            }

            for (Object o : bitmapPool) {
                Bitmap bmp = (Bitmap) o;
                if (bmp.isRecycled()) {
                    // drop the recycled bitmap and search again
                    bitmapPool.remove(bmp);
                    // The search restarts because the for-each iterator is invalid after remove.
                    // Each restart drops one entry, so it ends. The lock is reentrant, so
                    // recursing while holding it is allowed.
                    return getBitmap(width, height);
                }
                if (bmp.getWidth() == width && bmp.getHeight() == height) {
                    // Returning right after remove means the now-stale iterator is never advanced.
                    bitmapPool.remove(bmp);
                    return bmp;
                }
            }

            return null;
        }
    }
}
