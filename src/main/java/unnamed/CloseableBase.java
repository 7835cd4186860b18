package unnamed;

import java.io.Closeable;

/**
 * Joins BaseElement with Closeable and declares no members of its own.
 */
public abstract class CloseableBase
        extends BaseElement implements Closeable, AutoCloseable {

    static {
        // touches the base class key so it is initialized first
        BaseElement.Key.getClass();
    }
}
