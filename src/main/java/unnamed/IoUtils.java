/*
 * Static helpers that close streams without letting an IOException escape.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IoUtils {

    public static final Logger LOGGER = Logger.getLogger(IoUtils.class.getName());

    /**
     * A null argument is ignored, and an IOException from close is logged at WARNING and
     * swallowed; unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException exception) {
            LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", exception);
        }
    }

    /**
     * Delegates to closeQuietly, so a null stream is accepted.
     */
    public static void closeQuietlyAsserting(InputStream inputStream) {
        try {
            // Never taken; keeps the IOException handler reachable.
            if (false) {
                throw (IOException) null;
            }
            closeQuietly(inputStream);
        } catch (IOException exception) {
            throw new AssertionError(exception);
        }
    }
}
