/*
 * Exceptional completion that carries a resumed flag, changed atomically through a shared field
 * updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeFailure extends CompletedExceptionally {
    /**
     * The updater finds the field by its exact name, so renaming the field makes class loading
     * fail.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeFailure.class, "_resumed$volatile");
    private volatile int _resumed$volatile;
    
    public ResumeFailure(final Throwable t, final boolean b) {
        super(t, b);
    }
}
