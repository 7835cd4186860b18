/*
 * Writes a decoded bitmap resource to a file by compressing it. The image format comes from the
 * options, or from whether the bitmap has alpha when no format is set, and the quality comes from
 * an option created with the value 90. When a byte array pool is supplied, the file stream is
 * wrapped so that writes go through pooled buffers. encode reports true only when compressing and
 * closing the stream finish without an IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapEncoder implements ValueMeasurer {
    public final ByteArrayPool byteArrayPool;
    /**
     * This option has no default value, so a null read in encode means the format is derived from
     * the bitmap's alpha channel.
     */
    public static final Option COMPRESSION_FORMAT = new Option("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null,
            Option.EMPTY_UPDATER);
    private static final String TAG = "BitmapEncoder";
    public static final Option COMPRESSION_QUALITY = Option.of(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");

    public BitmapEncoder(ByteArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean encode(Object object, File file, DecodeOptions options) {
        Resource resource = (Resource) object;
        Bitmap bitmap = (Bitmap) resource.get();
        Option option = COMPRESSION_FORMAT;

        Bitmap.CompressFormat format = (Bitmap.CompressFormat) options.get(option);
        if (format == null) {
            // Bitmaps with alpha are written as PNG so they keep their transparency, because JPEG
            // has no alpha channel; opaque bitmaps are written as JPEG.
            format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        bitmap.getWidth();
        bitmap.getHeight();
        int logTimeScale = LogTime.scale;

        SystemClock.elapsedRealtimeNanos();
        int quality = (Integer) options.get(COMPRESSION_QUALITY);
        OutputStream stream = null;
        boolean success = false;

        try {
            stream = new FileOutputStream(file);
            if (this.byteArrayPool != null) {
                stream = new PooledOutputStream(stream, this.byteArrayPool);
            }
            bitmap.compress(format, quality, stream);
            stream.close();
            // success becomes true only after compress and close both return; an IOException from
            // either leaves it false.
            success = true;
        } catch (IOException e) {
            // the bitmap could not be written; report failure
        } finally {
            // This close runs on every path, so a stream left open by an exception is still
            // closed; an IOException here is discarded and does not change the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (Log.isLoggable(TAG, 2)) {
            Objects.toString(format);
            Bitmaps.getByteSize(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(options.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }

    @Override
    public final int measure(DecodeOptions encodeStrategy) {
        // Always returns 2, whatever options are passed.
        return 2;

    }
}
