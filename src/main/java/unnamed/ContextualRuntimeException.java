/*
 * Unchecked exception that carries an ImageInfo; details.getClass() makes a null details argument
 * fail with NullPointerException before it is assigned.
 */
package unnamed;

public final class ContextualRuntimeException extends RuntimeException {
    public final ImageInfo details;

    public ContextualRuntimeException(String message, final ImageInfo details) {
        super(message);
        details.getClass();
        this.details = details;
    }
}
