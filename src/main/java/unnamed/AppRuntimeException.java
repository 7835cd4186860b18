/*
 * Unchecked exception that carries only a message, with no cause or extra state.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -2556382523004027815L;

    public AppRuntimeException(String message) {
        super(message);
    }
}
