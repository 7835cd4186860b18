/*
 * Unchecked exception carrying a message together with the underlying cause of a failed load.
 */
package unnamed;

public final class DataLoadException extends RuntimeException {
    public DataLoadException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
