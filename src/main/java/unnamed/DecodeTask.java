/*
 * Turns in-memory data into a fetch result, with the type field choosing how the data is read. A
 * byte array is copied into a buffered source, and a ByteBuffer is wrapped as both a producer and
 * a reader. Each of these becomes a file handle on the options' file system. Any other value is
 * treated as a Drawable; vector and animated ones are first drawn into a bitmap with the size,
 * scale and config from the options.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

public final class DecodeTask implements ResultFetcher {
    /**
     * 0 expects a byte[] in data, 1 a ByteBuffer, and anything else a Drawable; a mismatch fails
     * the cast in fetch.
     */
    public final int type;
    public final Object data;
    public final CallTracker options;

    public DecodeTask(Object data, CallTracker options, int type) {
        this.type = type;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(FetchContinuation continuation) {
        int type = this.type;
        // Every branch reports MEMORY as the data source.
        DataSource data = DataSource.MEMORY;
        Object data2 = this.data;
        CallTracker options = this.options;

        switch (type) {
            case 0:
                final FixedBufferedSource bodySource = new FixedBufferedSource();
                byte[] array = (byte[]) data2;
                byte[] bytes = array;
                // The whole array is written into the buffered source.
                bodySource.writeBytes(bytes.length, bytes);
                FileStore fileSystem = options.fileSystem;
                // Unlike the ByteBuffer branch, this handle gets null as its third argument.
                SourceFetchResult d = new SourceFetchResult(new SynchronizedFileHandle(bodySource, fileSystem, null), null, data);

                return d;

            case 1:
                ByteBuffer buffer = (ByteBuffer) data2;
                ByteBufferSource byteBuffer = new ByteBufferSource(buffer);
                ArrayProvider producer = new ArrayProvider(byteBuffer);
                FileStore fileSystem2 = options.fileSystem;
                // The same buffer backs both the producer and this reader.
                ByteBufferInput readerFilesystem = new ByteBufferInput(buffer);
                SynchronizedFileHandle fileHandle = new SynchronizedFileHandle(producer, fileSystem2, readerFilesystem);
                SourceFetchResult c = new SourceFetchResult(fileHandle, null, data);

                return c;

            default:
                Drawable drawable = (Drawable) data2;
                Bitmap.Config[] array2 = BitmapConfigs.VALID_CONFIGS;

                // Only vector and AnimatedDrawableInflater drawables are rasterised; setVector is
                // also passed into the result.
                boolean setVector = drawable instanceof VectorDrawable || drawable instanceof AnimatedDrawableInflater;
                if (setVector) {
                    // The bitmap takes its config, size, scale and MAX_BITMAP_SIZE extra from the
                    // options, plus whether the match mode is INEXACT.
                    Bitmap bitmap = AnimationHelper.drawableToBitmap(drawable, ImageOptions.bitmapConfig(options), options.size, options.scale, (PixelSize) ComparatorUtils.extra(options, ImageOptionKeys.MAX_BITMAP_SIZE), options.matchMode == MatchMode.INEXACT);
                    Resources resources = options.context.getResources();

                    drawable = new BitmapDrawable(resources, bitmap);
                }

                // Other drawables reach here unchanged.
                Renderable renderable = PolygonUtils.fromDrawable(drawable);
                ImageFetchResult imageFetchResult = new ImageFetchResult(renderable, setVector, data);

                return imageFetchResult;
        }
    }
}
