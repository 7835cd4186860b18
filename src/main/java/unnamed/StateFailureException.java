/*
 * IllegalStateException subclass carrying a message and a cause, with a fixed serialVersionUID for
 * serialization.
 */
package unnamed;

public final class StateFailureException extends IllegalStateException {
  private static final long serialVersionUID = 1644750035281290266L;

   public StateFailureException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
