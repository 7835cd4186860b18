/*
 * Adapts Android's ImageDecoder to the SourceDecoder contract, with kind choosing the behaviour.
 * Kinds 0 and 1 accept only animated WebP, or animated AVIF on API 31 and up. They decode through
 * DecoderConfig.decodeSource, from a ByteBuffer or from an InputStream first copied into a direct
 * buffer. Any other kind returns true from canDecode after converting the source, and decodes a
 * still Bitmap wrapped together with the NoOpAdapter helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes images through {@link ImageDecoder}: kinds 0 and 1 handle animated images from a
 * {@link ByteBuffer} or an {@link InputStream}, any other kind decodes plain bitmaps.
 */
public final class ImageDecoderAdapter implements SourceDecoder {

    public final int kind;

    /**
     * Holds a DecoderConfig for kinds 0 and 1 and a NoOpAdapter from the no-argument constructor;
     * the casts in canDecode and decodeBitmapFromSource assume that pairing.
     */
    public final Object helper;

    public ImageDecoderAdapter() {
        this.kind = 2;
        this.helper = new NoOpAdapter();
    }

    public ImageDecoderAdapter(DecoderConfig decoderConfig, int i) {
        this.kind = i;
        this.helper = decoderConfig;
    }

    @Override
    public final DecodedResource decode(Object o, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                return DecoderConfig.decodeSource(ImageDecoder.createSource((ByteBuffer) o), i, i2, decodeOptions);
            case 1:
                // The stream is read into a direct buffer first, so the decoder is given a buffer
                // source rather than the stream.
                return DecoderConfig.decodeSource(ImageDecoder.createSource(FileIoUtils.readToDirectBuffer((InputStream) o)), i, i2, decodeOptions);
        }
        return decodeBitmapFromSource(BitmapConfigs.asImageSource(o), i, i2, decodeOptions);
    }

    @Override
    public final boolean canDecode(Object o, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                DecoderConfig decoderConfig = (DecoderConfig) this.helper;
                ByteBuffer byteBuffer = (ByteBuffer) o;
                ImageHeaderParser$ImageType typeFromBuffer = ImageTypeParsers.getTypeFromBuffer(decoderConfig.parser, byteBuffer);
                if (typeFromBuffer != ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    // For example, an animated AVIF gives false on API 30 and true on API 31; any
                    // type that is not animated gives false.
                    if (Build.VERSION.SDK_INT < 31 || typeFromBuffer != ImageHeaderParser$ImageType.ANIMATED_AVIF) return false;
                    return true;
                }
                // Animated WebP leaves the switch and reaches the shared return true.
                break;
            case 1:
                DecoderConfig decoderConfig2 = (DecoderConfig) this.helper;
                InputStream inputStream = (InputStream) o;
                ImageHeaderParser$ImageType typeFromStream = ImageTypeParsers.getTypeFromStream(decoderConfig2.parser, inputStream, decoderConfig2.arrayPool);
                if (typeFromStream != ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || typeFromStream != ImageHeaderParser$ImageType.ANIMATED_AVIF) return false;
                    return true;
                }
                break;
            default:
                BitmapConfigs.asImageSource(o);
        }
        return true;
    }

    public DecodedBitmap decodeBitmapFromSource(ImageDecoder.Source source, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new DecodeListener(i, i2, decodeOptions));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            int width = decodeBitmap.getWidth();
            int height = decodeBitmap.getHeight();
        }
        // The helper cast holds when the instance came from the no-argument constructor.
        return new DecodedBitmap((NoOpAdapter) this.helper, decodeBitmap);
    }
}
