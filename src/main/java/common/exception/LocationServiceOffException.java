/*
 * Checked exception for when location services are off, so callers must catch or declare it.
 */
package common.exception;

public final class LocationServiceOffException extends Exception {


    public LocationServiceOffException(String message) {
        super(message);
    }

    public LocationServiceOffException(String message, Throwable cause) {
        super(message, cause);
    }
}
