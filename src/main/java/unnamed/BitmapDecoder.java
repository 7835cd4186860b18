/*
 * Decodes encoded images into pooled Bitmaps through BitmapFactory. decodeBounds first reads only
 * the image dimensions and returns Options ready for a full decode. decodeBitmap and decodeSampled
 * then open the stream again and hand it to decodeStream, retrying with ARGB_8888 when a decode
 * with another config throws. decodeStream takes a reusable bitmap from the pool using the
 * subclass's createKey, borrows a temp-storage buffer from byteArrayPool, and returns the bitmap
 * paired with the pool that owns it. decodeSampled also caps the stream length and wraps JPEG data
 * that lacks an end marker with EOI_MARKER.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;

import com.facebook.imagepipeline.platform.PreverificationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public
abstract class BitmapDecoder implements PlatformImageDecoder {
    /** As per JPEG spec: End of image marker, two bytes: FF, D9  */
    public static final byte[] EOI_MARKER = {(byte) 0xff, (byte) 0xd9};
    /**
     * Source of bitmaps for options.inBitmap reuse; decodeStream takes one per decode and releases
     * it back on any failure.
     */
    public final BitmapReusePool pool;
    /**
     * Supplies the ByteBuffer whose array becomes inTempStorage; decodeStream hands the buffer
     * back through accepts in its finally block.
     */
    public final Selector byteArrayPool;

    // Only created on Android O and later
    public final PreverificationHelper preverificationHelper;

    public BitmapDecoder(
            BitmapReusePool pool,
            Selector byteArrayPool,
            WebViewProviderFactoryFallback throwIfFailed
    ) {
        // Null below API 26, so decodeStream checks both the SDK level and null before asking it
        // about hardware bitmaps.
        this.preverificationHelper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new PreverificationHelper() : null);
        this.pool = pool;
        // Only a PooledBitmapPool requires throwIfFailed to be non-null.
        if(pool instanceof PooledBitmapPool) {
            Objects.requireNonNull(throwIfFailed);
        }

        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Runs a bounds-only decode so outWidth and outHeight are filled without allocating pixels,
     * then sets inJustDecodeBounds back to false so the same Options can drive the real decode.
     * The stream is opened and closed here, so callers must open a fresh one. When the header
     * can't be read, ErrorThrowingHelper.throwIllegalArgument is called and null is returned if
     * that call returns.
     */
    public
    static
    BitmapFactory.Options decodeBounds(EncodedImageSource info, Bitmap.Config bitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = (info.sampleSize);
        options.inJustDecodeBounds = (true);
        options.inDither = (true);

        // On API 26+ a HARDWARE config is withheld during the bounds pass and set only afterwards;
        // any other config is set up front.
        boolean overwriteDither =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmapConfig == Bitmap.Config.HARDWARE;
        boolean useBitmapConfig = !overwriteDither;

        if(useBitmapConfig) {
            options.inPreferredConfig = (bitmapConfig);
        }

        // Mutable so the pixels can be decoded into a reused pool bitmap; decodeStream clears this
        // again for hardware bitmaps.
        options.inMutable = (true);
        InputStream inputStream = info.openStream();

        try {
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            try {
                inputStream.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        // BitmapFactory leaves outWidth or outHeight at -1 when it cannot read the image header.
        boolean html = options.outWidth == -1 || options.outHeight == -1;

        if(html) {
            ErrorThrowingHelper.throwIllegalArgument();
            return null;
        }

        if(overwriteDither) {
            options.inPreferredConfig = (bitmapConfig);
        }

        options.inJustDecodeBounds = (false);

        return options;
    }

    @Override
    public
    final ImageResult decodeBitmap(EncodedImageSource info, Bitmap.Config bitmapConfig) {
        BitmapFactory.Options options = decodeBounds(info, bitmapConfig);
        // A config other than ARGB_8888 gets one fallback: on a RuntimeException the whole decode
        // is repeated with ARGB_8888, and a second failure then rethrows because lowMem is false
        // on that call.
        boolean lowMem = options.inPreferredConfig != Bitmap.Config.ARGB_8888;

        InputStream inputStream = null;
        try {
            inputStream = info.openStream();
            // decodeBounds already closed its own stream, so a new one is opened here for the
            // pixel decode.
            return decodeStream(inputStream, options, null);
        } catch(RuntimeException rte) {
            if(!lowMem) {
                throw rte;
            }

            return decodeBitmap(info, Bitmap.Config.ARGB_8888);
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public
    final ImageResult decodeSampled(EncodedImageSource info, Bitmap.Config bitmapConfig, int sampleSize, ColorSpace colorSpace) {
        // sampleSize is used as the encoded byte length in this method: it indexes the last two
        // bytes and caps the stream.
        ImageResult encoded= info.encoded;
        EncodedFormat imageFormat = info.imageFormat;
        //JPEG need EOI_MARKER
        boolean isJpegAka = imageFormat == EncodedFormats.JPEG || imageFormat == EncodedFormats.JPEG_ALT;
        boolean validJpeg = true;

        if(isJpegAka) {
            RawImage rawImage = (RawImage)encoded.getRawImage();

            // A JPEG counts as complete only when its last two bytes are 0xFF (-1) and 0xD9 (-39),
            // matching EOI_MARKER; data shorter than two bytes counts as incomplete. With
            // sampleSize 100, bytes 98 and 99 are checked.
            if(sampleSize >= 2
                    && rawImage.getByte(sampleSize - 2) == -1
                    && rawImage.getByte(sampleSize - 1) == -39) {
                boolean isEqual = true;
                validJpeg = isEqual;//using boolean value just for clarity
            } else {
                validJpeg = false;
            }
        }

        BitmapFactory.Options opts = decodeBounds(info,bitmapConfig);
        InputStream inputStream = info.openStream();

        // When the source's size limit exceeds sampleSize, reading stops after sampleSize bytes.
        boolean outOfBonds = info.getSizeLimit() > sampleSize;

        if(outOfBonds) {
            inputStream = new CappedInputStream(inputStream, sampleSize);
        }

        // Incomplete JPEGs get EOI_MARKER through MarkerInputStream, which wraps outside the
        // length cap.
        if(!validJpeg) {
            inputStream = new MarkerInputStream(inputStream, EOI_MARKER);
        }

        boolean tryNext = false;
        Bitmap.Config config = opts.inPreferredConfig;
        Bitmap.Config colorConfig = Bitmap.Config.ARGB_8888;

        try {
            tryNext = config != colorConfig;

            return decodeStream(inputStream, opts, colorSpace);
        } catch(RuntimeException rte) {
            if(!tryNext) {
                throw rte;
            }

            return decodeSampled(info, Bitmap.Config.ARGB_8888, sampleSize, colorSpace);
        } finally {
            try {
                inputStream.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Create a bitmap
     * @param inputStream a io stream
     * @param options BitmapFactory.Options
     * @param colorSpace ColorSpace
     * */
    public final ImageResult decodeStream(InputStream inputStream, BitmapFactory.Options options,
                                          ColorSpace colorSpace) {
        // Options must already hold outWidth and outHeight from decodeBounds; they feed createKey
        // to pick a pool bitmap of matching size.
        ElementKey elementKey = ImageResult.KEY;
        BitmapReusePool bitmapPool = pool;
        Bitmap bitmap;
        Bitmap bitmapReused;

        int width = options.outWidth;
        int height = options.outHeight;

        // Hardware bitmaps on API 26+ are immutable and can't be reused, so no pool bitmap is
        // taken and inMutable is cleared; otherwise a pool miss is logged and the decode returns
        // null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && preverificationHelper != null
                && preverificationHelper.shouldUseHardwareBitmapConfig(options.inPreferredConfig)) {
            options.inMutable = (false);
            bitmap = null;
        } else {
            int key = createKey(width, height, options);
            bitmap = (Bitmap)bitmapPool.get(key);

            if(bitmap == null) {
                ErrorLogger.log("BitmapPool.get returned null");
                return null;
            }
        }

        options.inBitmap = bitmap;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.inPreferredColorSpace = colorSpace == null
                    ? ColorSpace.get(ColorSpace.Named.SRGB): colorSpace;
        }

        Selector selectorCurrent = byteArrayPool;
        ByteBuffer byteBuffer = (ByteBuffer)selectorCurrent.getValue();
        // With no pooled buffer, a fresh 16 KB heap buffer is used; it is still passed to
        // byteArrayPool.accepts in finally.
        boolean cursed = byteBuffer == null;
        if(cursed) {
            ByteBufferPool bufferPool = ByteBufferCodec.BUFFER_POOL;
            byteBuffer = ByteBuffer.allocate(16384);
        }

        try {
            options.inTempStorage = byteBuffer.array();

            bitmapReused = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (
                IllegalArgumentException illegalArgument) {
            // An IllegalArgumentException releases the borrowed bitmap, rewinds the stream and
            // decodes again without options. That bitmap is paired with the shared
            // CipherSuiteRegistry.sAlternate, created on first use, instead of the pool. If
            // rewinding fails or the retry yields null, the original exception is rethrown.
            final boolean reuse = bitmap != null;
            if (reuse) {
                bitmapPool.release(bitmap);
            }

            try {
                inputStream.reset();

                Bitmap	alternative = BitmapFactory.decodeStream(inputStream);
                boolean validAlt	 = alternative != null;

                if(!validAlt)throw illegalArgument;

                CipherSuiteRegistry alter = CipherSuiteRegistry.sAlternate;
                boolean reuseAlternative	 = alter != null;

                if(!reuseAlternative){
                    CipherSuiteRegistry alternative2= new CipherSuiteRegistry();
                    CipherSuiteRegistry.sAlternate= alternative2;
                }
                return ImageResult.of(alternative, CipherSuiteRegistry.sAlternate, elementKey);
            } catch(IOException sysIo){
                throw illegalArgument;
            }
        }
        catch(RuntimeException rte){
            // Any other runtime failure returns the borrowed bitmap to the pool before
            // propagating.
            final boolean reuse = bitmap != null;
            if (reuse) {
                bitmapPool.release(bitmap);
            }
            throw rte;
        }finally {
            // Runs on every exit, including the early return from the fallback decode.
            Selector thisByteArrayPool = byteArrayPool;
            thisByteArrayPool.accepts(byteBuffer);
        }

        // When a pool bitmap was supplied, BitmapFactory must decode into that same object; a
        // different result means reuse failed, so both bitmaps are released and an
        // IllegalStateException is thrown.
        boolean invalidReuse = bitmap != null && bitmap != bitmapReused;
        if(invalidReuse) {//sanity check
            bitmapPool.release(bitmap);
            if(bitmapReused != null) {
                bitmapReused.recycle();
            }

            throw new IllegalStateException();
        }

        return ImageResult.of(bitmapReused, bitmapPool, elementKey);
    }

    /**
     * Maps the decoded dimensions and options to the key that selects a reusable bitmap from pool.
     */
    public abstract int createKey(int width, int height, BitmapFactory.Options bitmapFactoryOptions);
}
