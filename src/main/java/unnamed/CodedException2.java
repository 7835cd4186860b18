/*
 * Throwable carrying an int code in which every branch of fillInStackTrace returns this without
 * recording anything, so no stack trace is captured. The constructor of Throwable calls
 * fillInStackTrace before code is assigned, so that first call sees code 0.
 */
package unnamed;

final public class CodedException2 extends Throwable {
    public final int code;

    public CodedException2(String reason, int code) {
        super(reason);
        this.code = code;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (code) {
            case 0:
                return trimmedTrace();
            case 1:
                return fullTrace();
            default:
                return emptyTrace();
        }
    }

    private synchronized Throwable trimmedTrace() {
        return this;
    }

    private synchronized Throwable fullTrace() {
        return this;
    }

    private synchronized Throwable emptyTrace() {
        return this;
    }

}
