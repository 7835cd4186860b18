/*
 * An exception carrying an int code, either passed in or fixed at 5 when wrapping a cause. When
 * the code is 1, fillInStackTrace returns without recording a stack trace.
 */
package unnamed;

public final class CodedException extends Exception {

    public final int code;

    public CodedException(int code) {
        super();
        this.code = code;
    }

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.code = 5;
    }

    private synchronized Throwable self() {
        return this;
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (code) {
            case 1:
                self();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
