/*
 * Holds a completed result together with its cancel handler, cancellation listener,
 * idempotent-resume token and cancellation cause, as an immutable value compared field by field.
 * copy$default and the second constructor take an int bitmask that decides, per field, whether the
 * argument is used or replaced. toString labels the value "CompletedContinuation" rather than with
 * the class name.
 */
package unnamed;

public final class CompletedResult {
    public final Object result;
    public final DisposeOnCancel cancelHandler;
    public final CancellationListener onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedResult(Object obj, DisposeOnCancel disposeOnCancel, CancellationListener cancellationListener, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = disposeOnCancel;
        this.onCancellation = cancellationListener;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Bit 2 of i keeps the source's cancelHandler and bit 16 keeps its cancelCause; a clear bit
     * takes the argument instead. The other three fields are always copied from the source.
     * Example: i = 18 (2 | 16) gives a copy equal to the source, while i = 0 replaces both fields
     * with the arguments.
     */
    public static CompletedResult copy$default(
            CompletedResult completedResult, DisposeOnCancel disposeOnCancel, Throwable th, int i) {
        Object obj2 = completedResult.result;
        DisposeOnCancel disposeOnCancel2 = (i & 2) != 0 ? completedResult.cancelHandler : disposeOnCancel;
        CancellationListener cancellationListener = completedResult.onCancellation;
        Object obj3 = completedResult.idempotentResume;
        if ((i & 16) != 0) {
            th = completedResult.cancelCause;
        }
        return new CompletedResult(obj2, disposeOnCancel2, cancellationListener, obj3, th);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedResult = (CompletedResult) obj;
        // Compares all five fields through AnimationHelper.equalsNullSafe, stopping at the first
        // mismatch.
        return AnimationHelper.equalsNullSafe(this.result, completedResult.result) && AnimationHelper.equalsNullSafe(this.cancelHandler, completedResult.cancelHandler) && AnimationHelper.equalsNullSafe(this.onCancellation, completedResult.onCancellation) && AnimationHelper.equalsNullSafe(this.idempotentResume, completedResult.idempotentResume) && AnimationHelper.equalsNullSafe(this.cancelCause, completedResult.cancelCause);
    }

    public final int hashCode() {
        Object obj = this.result;
        int i = 0;
        // Folds the five field hashes in declaration order with multiplier 31, with a null field
        // counting as 0. The result is result·31⁴ + cancelHandler·31³ + onCancellation·31² +
        // idempotentResume·31 + cancelCause, wrapping on int overflow.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        DisposeOnCancel disposeOnCancel = this.cancelHandler;
        int hashCode2 = (hashCode + (disposeOnCancel == null ? 0 : disposeOnCancel.hashCode())) * 31;
        CancellationListener cancellationListener = this.onCancellation;
        int hashCode3 = (hashCode2 + (cancellationListener == null ? 0 : cancellationListener.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    public final String toString() {
        Object obj = this.result;
        DisposeOnCancel disposeOnCancel = this.cancelHandler;
        CancellationListener cancellationListener = this.onCancellation;
        Object obj2 = this.idempotentResume;
        Throwable th = this.cancelCause;
        return "CompletedContinuation(result=" + obj + ", cancelHandler=" + disposeOnCancel + ", onCancellation=" + cancellationListener + ", idempotentResume=" + obj2 + ", cancelCause=" + th + ")";
    }

    public CompletedResult(Object obj, DisposeOnCancel disposeOnCancel, CancellationListener cancellationListener, Throwable th, int i) {
        // A set bit discards the matching argument: 2 for cancelHandler, 4 for onCancellation, 16
        // for cancelCause. idempotentResume is always null here. Example: i = 22 keeps only
        // result.
        this(obj, (i & 2) != 0 ? null : disposeOnCancel, (i & 4) != 0 ? null : cancellationListener, null, (i & 16) != 0 ? null : th);
    }
}
