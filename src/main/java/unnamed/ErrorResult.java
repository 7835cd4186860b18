/*
 * Holds a non-null throwable along with the version number passed to the superclass.
 */
package unnamed;

import java.util.Objects;

public final class ErrorResult extends VersionedState {
    public final Throwable throwable;

    public ErrorResult(Throwable th, int i) {
        super(i);
        Objects.requireNonNull(th);
        this.throwable = th;
    }
}
