/*
 * IOException subclass whose only state is the message passed to its constructor.
 */
package unnamed;

import java.io.IOException;

public final class StreamFormatException extends IOException {
    public StreamFormatException(String message) {
        super(message);
    }
}
