/*
 * IOException subtype that carries only a message, so callers can catch it apart from other I/O
 * failures.
 */
package unnamed;

import java.io.IOException;

public final class DataException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public DataException(final String message) {
        super(message);
    }
}
