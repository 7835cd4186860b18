package common.exception;

/**
 * Checked exception carrying a message and optionally the cause that triggered it.
 */
public final class LocationServiceOffException extends Exception {


    public LocationServiceOffException(String s) {
        super(s);
    }

    public LocationServiceOffException(String s, Throwable e) {
        super(s, e);
    }
}
