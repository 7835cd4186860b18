package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Builds {@link ScheduledWork}s with periodic execution behavior.
 *
 * The repeat interval is raised to at least 15 minutes; the flex interval lies between 5 minutes and the
 * repeat interval.
 */
public final class PeriodicWorkBuilder extends WorkRequestBuilder {
    /**
     * Creates a builder for a periodic {@link ScheduledWork}.
     * @param worker The worker class.
     * @param repeatInterval The repeat interval for the work request.
     * @param repeatIntervalTimeUnit The {@link TimeUnit} for the repeat interval.
     */
    public PeriodicWorkBuilder(Class worker, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
        // Both intervals are stored in milliseconds: the repeat interval is at least 900000 (15
        // minutes) and the flex is clamped to 300000..repeat interval.
        super(worker);
        WorkSpecification spec = workSpec;
        long intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);

        // The logger is only looked up where an interval is out of range.
        if (intervalMillis < 900000L) {
            WorkLogger.get();
        }
        // Example: 10 minutes (600000 ms) becomes 900000; 20 minutes (1200000 ms) is kept as it
        // is.
        long interval = intervalMillis < 900000L ? 900000L : intervalMillis;
        if (intervalMillis < 900000L) {
            intervalMillis = 900000L;
        }
        if (interval < 900000L) {
            WorkLogger.get();
        }
        spec.intervalDuration = interval >= 900000L ? interval : 900000L;
        if (intervalMillis < 300000L) {
            WorkLogger.get();
        }
        if (intervalMillis > spec.intervalDuration) {
            WorkLogger.get();
        }
        // intervalMillis has already been raised to at least 900000, so the flex ends up equal to
        // the repeat interval. Example: 20 minutes gives 1200000 for both.
        spec.flexDuration = RangeUtils.coerceIn(intervalMillis, 300000L, spec.intervalDuration);
    }

    @Override
    public final WorkRequestBuilder self() {
        return this;
    }

    @Override
    public final ScheduledWork buildRequest() {
        // Backoff criteria cannot be combined with a device-idle constraint.
        if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle) {
            Checks.fail("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        if (workSpec.expedited) {
            Checks.fail("PeriodicWorkRequests cannot be expedited");
            return null;
        }
        return new PeriodicScheduledWork(id, workSpec, tags);
    }
}
