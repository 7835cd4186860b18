/*
 * Contract for reading an image's type, orientation and alpha presence from either a ByteBuffer or
 * an InputStream. The orientation and alpha methods also receive a BufferPool, and every method
 * may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {
    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;
    int getOrientationFromBuffer(ByteBuffer buffer, BufferPool pool) throws IOException;
    boolean hasAlphaFromStream(InputStream stream, BufferPool pool) throws IOException;
    ImageHeaderParser$ImageType getTypeFromStream(InputStream stream) throws IOException;
    int getOrientationFromStream(InputStream stream, BufferPool pool) throws IOException;
    boolean hasAlphaFromBuffer(ByteBuffer buffer, BufferPool pool) throws IOException;
}
