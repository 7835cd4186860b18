/*
 * A NoSuchElementException subtype carrying only a message, so any handler catching
 * NoSuchElementException also catches it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchTaskException
        extends NoSuchElementException {

    public NoSuchTaskException(String message) {
        super(message);
    }
}
