/*
 * Produces tiles by cropping one cell of a larger tile's bitmap and stretching it to full size,
 * and keeps a list of other downloaders whose lowest level it reports. As an AbstractDownloader it
 * is asynchronous, reports TileSystem.MAX_ZOOM_LEVEL as its priority, and builds a
 * DownloadListener bound to itself. The static sampleTile does the cropping, and reset clears the
 * source list together with the base state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ApproximateTileSource extends AbstractDownloader {
    /**
     * Lowest getLevel() among the registered sources, recomputed on each addSource call.
     */
    public int mLevel;
    public final CopyOnWriteArrayList mListeners = new CopyOnWriteArrayList<>();

    public ApproximateTileSource() {
        super(8);
    }

    @Override // unnamed.AbstractDownloader
    public final DownloadEventListener createListener() {
        return new DownloadListener(this, 0);
    }

    @Override // unnamed.AbstractDownloader
    public final boolean isSynchronous() {
        return false;
    }

    @Override // unnamed.AbstractDownloader
    public final void attach(DownloadSource tileDownloader) {
    }

    @Override // unnamed.AbstractDownloader
    public final int getPriority() {
        return TileSystem.MAX_ZOOM_LEVEL;
    }

    @Override // unnamed.AbstractDownloader
    public final String getName() {
        return "approximater";
    }

    @Override // unnamed.AbstractDownloader
    public final int getLevel() {
        return this.mLevel;
    }

    @Override // unnamed.AbstractDownloader
    public final void reset() {
        super.reset();
        this.mListeners.clear();
    }

    /**
     * Appends the source and then rescans the whole list, so mLevel becomes the minimum over all
     * sources including the new one; levels 5, 3 and 7 give 3.
     */
    public final void addSource(AbstractDownloader tileDownloader) {
        this.mListeners.add(tileDownloader);
        this.mLevel = 0;
        boolean first = true;
        for (AbstractDownloader source : (CopyOnWriteArrayList<AbstractDownloader>) this.mListeners) {
            int level = source.getLevel();
            if (first) {
                this.mLevel = level;
                first = false;
            } else {
                this.mLevel = Math.min(this.mLevel, level);
            }
        }
    }

    /**
     * Splits the source into a 2^partitions by 2^partitions grid, picks the cell from the tile
     * index's x and y modulo that count, and scales it onto a new square bitmap. For example, size
     * 256, partitions 2 and x 13 give a 64-pixel cell, 13 % 4 = 1, so the crop starts at x 64. It
     * returns null for partitions of zero or less, for a drawable that is not available, or when
     * the cell would be zero pixels wide.
     */
    public static Bitmap sampleTile(BitmapDrawable sourceTileDrawable, long centerTileIndex, int partitions) {
        if (partitions <= 0) {
            return null;
        }
        int size = sourceTileDrawable.getBitmap().getWidth();
        // A pooled bitmap may still hold an earlier image, so it is marked as having alpha and
        // cleared to transparent before drawing.
        Bitmap bitmap = BitmapPool.INSTANCE.getBitmap(size, size);
        boolean valid = true;
        if (bitmap != null) {
            bitmap.setHasAlpha(true);
            bitmap.eraseColor(0);
        } else {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        StatefulBitmapDrawable stateful = null;
        if (sourceTileDrawable instanceof StatefulBitmapDrawable) {
            stateful = (StatefulBitmapDrawable)sourceTileDrawable;
        }
        if (stateful != null) {
            // The usage count is raised under the drawable's lock before its bitmap is read, and
            // endUsingDrawable in the finally block releases that use even if drawing throws.
            synchronized (stateful) {
                stateful.usageCount++;
            }
        }
        try {
            int quaterSize;
            // quaterSize becomes 0 once partitions reach the bit length of size; for example, 256
            // >> 9 is 0, which marks the result invalid.
            if ((stateful == null || stateful.isAvailable()) && (quaterSize = size >> partitions) != 0) {
                int partitionCount = 1 << partitions;
                int corpX = (Preconditions2.extractX(centerTileIndex) % partitionCount) * quaterSize;
                int corpY = (Preconditions2.extractY(centerTileIndex) % partitionCount) * quaterSize;
                Rect src = new Rect(corpX, corpY, corpX + quaterSize, corpY + quaterSize);
                Rect dest = new Rect(0, 0, size, size);
                canvas.drawBitmap(sourceTileDrawable.getBitmap(), src, dest, null);
            } else {
                valid = false;
            }
        } finally {
            if (stateful != null) {
                stateful.endUsingDrawable();
            }
        }
        if (valid) {
            return bitmap;
        }
        return null;
    }
}
