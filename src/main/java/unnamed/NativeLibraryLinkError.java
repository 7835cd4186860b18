/*
 * UnsatisfiedLinkError subtype carrying only a message, so callers can catch it on its own.
 */
package unnamed;

public final class NativeLibraryLinkError
extends UnsatisfiedLinkError {
    public NativeLibraryLinkError(String string) {
        super(string);
    }
}
