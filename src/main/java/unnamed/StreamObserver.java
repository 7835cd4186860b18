package unnamed;

/**
 * Simple base class for receiving events from streaming operations.  This class
 * is thread-synchronized on internal state (e.g., the event-receiving methods), so that asynchronous results will
 * be safely delivered (never interleaved).  It also guards issuing terminal events by only allowing one of
 * {@link #onFailed(Throwable)} or {@link #onCompleted()} to be called.  In both cases, all subsequent calls will be no-ops.<br></br>
 * <br></br>
 * This class handles both progress reporting and intermediate result reporting.
 */
public abstract class StreamObserver {

    public boolean finished = false;

    //-----------------------------------------------------------------------------------------------------------------
    //region Flag Methods
    //-----------------------------------------------------------------------------------------------------------------

    public static boolean isFinal(final int flags) {
        // Bit 1 marks a result as final.
        return (flags & 1) == 1;
    }

    public static boolean isIntermediate(final int flags) {
        return !isFinal(flags);
    }

    public static boolean hasFlags(final int flags, final int flagsToCheck) {
        return (flags & flagsToCheck) == flagsToCheck;
    }

    //endregion

    //-----------------------------------------------------------------------------------------------------------------
    //region Public Event Methods
    //-----------------------------------------------------------------------------------------------------------------

    public final synchronized void complete() {
        // finished guards every entry point, so after a terminal event all later calls do nothing.
        if (!finished) {
            finished = true;
            try {
                // Exceptions from a callback are logged rather than thrown, so the observer state
                // stays consistent.
                onCompleted();
            } catch (final Exception e) {
                reportUnhandled(e);
            }
        }
    }

    public final synchronized void fail(final Throwable error) {
        if (!finished) {
            finished = true;
            try {
                onFailed(error);
            } catch (final Exception e) {
                reportUnhandled(e);
            }
        }
    }

    public final synchronized void notifyResult(final int statusFlags, final Object value) {
        if (!finished) {
            // Only a final result ends the stream; its own value is still delivered.
            finished = isFinal(statusFlags);
            try {
                onNextValue(statusFlags, value);
            } catch (final Exception e) {
                reportUnhandled(e);
            }
        }
    }

    public final synchronized void notifyProgress(final float progress) {
        if (!finished) {
            try {
                onProgressChanged(progress);
            } catch (final Exception e) {
                reportUnhandled(e);
            }
        }
    }

    public final void reportUnhandled(final Exception e) {
        Class<?> type = getClass();
        AppLogger.INSTANCE.getClass();
        // Level 6 is the error level; nothing is logged when it is disabled.
        if (LogUtil.isLoggable(6)) {
            LogUtil.log(6, type.getSimpleName(), "unhandled exception", e);
        }
    }

    //endregion

    //-----------------------------------------------------------------------------------------------------------------
    //region Abstract Methods
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Called with a progress so user interface elements can reflect in real time the user's current
     * progress in fetching an resource.
     *
     * @param progress The relative progress.
     */
    public abstract void onProgressChanged(float progress);

    /**
     * Called as a result to a {@link #complete()} call.  Since events are
     * thread-synchronized via calls to {@link #complete()}, this method will never
     * be called after {@link #fail(Throwable)} (and vice-versa).  However, note that this also means that once this method has been called, it is
     * guaranteed no subsequent event-calls (of any type) will be received.
     */
    public abstract void onCompleted();

    /**
     * Called as a result to a {@link #fail(Throwable)} call.  Since events are
     * thread-synchronized via calls to {@link #fail(Throwable)}, this method will never
     * be called after {@link #complete()} (and vice-versa).  However, note that this also means that once this method has been called, it is
     * guaranteed no subsequent event-calls (of any type) will be received.
     *
     * @param throwable The error that caused the failure
     */
    public abstract void onFailed(Throwable throwable);

    /**
     * Called as a result to a {@link #notifyResult(int, Object)} call and provided with the resulting value and bit flags containing
     * information about the result.  If {@link #isFinal(int)} is true, then no subsequent events will be delivered.
     *
     * @param statusFlags Bit field that qualifies the value.
     * @param value       the resulting value
     */
    public abstract void onNextValue(int statusFlags, Object value);

    //endregion
}
