/*
 * Decoder contract: handles answers a boolean for a source and callback, and decode produces a
 * Resource from a source, width, height and callback. Both may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, FileWriteCallback callback) throws IOException;

    boolean handles(Object source, FileWriteCallback callback) throws IOException;
}
