/*
 * Checked exception that only passes its message string up to Exception.
 */
package unnamed;

public final class BadDataException extends Exception {
    public BadDataException(String str) {
        super(str);
    }
}
