/*
 * Returns the exception held by a Failure value, or null for any other value, including null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ThrowableHolder implements Serializable {
    public static final Throwable extractThrowable(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }
}
