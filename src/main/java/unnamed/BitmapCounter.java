/*
 * Keeps a synchronized tally of registered bitmaps, their count and combined byte size, against
 * count and size limits fixed at construction; removal subtracts a bitmap's byte size and refuses
 * to drive either tally below zero.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCounter {
    public int count;
    public long totalBytes;
    public final int maxSize;
    public final int maxCount;
    public final ChoreographerCallback trimTask;

    /**
     * Both limits must be positive, or checkArgument fails before anything is stored.
     */
    public BitmapCounter(int maxSize, int maxCount) {
        Check.checkArgument(maxSize > 0);
        Check.checkArgument(maxCount > 0);
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.trimTask = new ChoreographerCallback(this, 8);
    }

    public final synchronized void removeBitmap(Bitmap bitmap) {
        int size = BitmapUtil.getSizeInBytes(bitmap);
        // Both checks run before any field changes, so a failed removal leaves the tally intact;
        // for example total 1000 and count 2, minus a 400-byte bitmap, leaves 600 and 1.
        Check.checkState("No bitmaps registered.", this.count > 0);
        long bytes = size;
        Check.checkArgumentMessage(bytes <= this.totalBytes, "Bitmap size bigger than the total registered size: %d, %d", size, this.totalBytes);
        this.totalBytes -= bytes;
        this.count--;
    }

    public final synchronized int getCount() {
        return this.count;
    }

    public final synchronized int getMaxSize() {
        return this.maxSize;
    }

    public final synchronized int getMaxCount() {
        return this.maxCount;
    }

    public final synchronized long getTotalBytes() {
        return this.totalBytes;
    }
}
