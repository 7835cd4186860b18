/*
 * Checked exception that carries another throwable as its cause.
 */
package unnamed;

public final class WrappedException extends Exception {
    private static final long serialVersionUID = 146526524087765134L;

    public WrappedException(Throwable th) {
        super(th);
    }
}
