/*
 * Unchecked state error forwarding its message and optional cause to IllegalStateException.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {

    public InvalidStateException(String s) {
        super(s);
    }

    public InvalidStateException(String s, Throwable t) {
        super(s, t);
    }
}
