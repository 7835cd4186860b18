/*
 * Glide header parser that only reports EXIF orientation. Both orientation overloads end in the
 * stream version, which reads with ExifOrientationReader and maps a zero result to -1. Type
 * detection always answers UNKNOWN and MPF checks always answer false.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {

    @Override
    public ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) {
        // Wrapping the buffer as a stream lets both overloads share one reading path.
        InputStream stream = new ByteBufferInputStream(byteBuffer);
        return getOrientation(stream, arrayPool);
    }

    @Override
    public boolean hasJpegMpf(InputStream inputStream, ArrayPool arrayPool) {
        return false;
    }

    @Override
    public ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool arrayPool) {
        // Returning -1 instead of 0 gives Glide its unknown-orientation value; a reader result of
        // 6 is passed through as 6.
        int orientation = new ExifOrientationReader(inputStream).readOrientation();
        // 0 means no orientation was found
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public boolean hasJpegMpf(ByteBuffer byteBuffer, ArrayPool arrayPool) {
        return false;
    }
}
