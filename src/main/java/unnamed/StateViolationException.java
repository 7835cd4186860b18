/*
 * IllegalStateException subtype that carries only a message; its fixed serialVersionUID keeps the
 * serialized form stable.
 */
package unnamed;

public final class StateViolationException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;
    
    public StateViolationException(String msg) {
        super(msg);
    }
}
