/*
 * Serializable wrapper around a Throwable. Equality and hashing are delegated to the wrapped
 * value, and it prints as Failure(...).
 */
package unnamed;

import java.io.Serializable;

public final class ThrowableCarrier implements Serializable {
    
    public final Throwable exception;
    
    public ThrowableCarrier(Throwable exception) {
        this.exception = exception;
    }
    
    @Override
    public boolean equals(Object other) {
        // Equality rests on the throwable's own equals, so two distinct exception objects with the
        // same message differ unless their class overrides equals.
        if (other instanceof ThrowableCarrier) {
            ThrowableCarrier carrier = (ThrowableCarrier) other;
            Throwable throwable = carrier.exception;
            if (Intrinsics.areEqual(exception, throwable)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // A null exception makes hashCode throw NullPointerException, while equals accepts null
        // through areEqual.
        return exception.hashCode();
    }
    
    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
