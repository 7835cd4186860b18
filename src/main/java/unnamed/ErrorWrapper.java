package unnamed;

import j$.util.Objects;

import java.io.Serializable;

/**
 * Indicates an erroneous completion and wraps the actual error.
 */
public final class ErrorWrapper implements Serializable {

    private static final long serialVersionUID = -8759979445933046293L;

    public final Throwable throwable;

    /**
     * Construct a Error instance with the given exception.
     *
     * @param throwable the Throwable to wrap, not null (not verified)
     */
    public ErrorWrapper(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorWrapper) {
            ErrorWrapper error = (ErrorWrapper) obj;
            // Throwable does not override equals, so this compares identity unless the wrapped
            // type overrides it.
            return Objects.equals(throwable, error.throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when throwable is null, while equals tolerates null.
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + throwable + "]";
    }
}
