/*
 * Checked exception that carries only a message, passed to Exception.
 */
package unnamed;

public final class HpackException extends Exception {
    public HpackException(String message) {
        super(message);
    }
}
