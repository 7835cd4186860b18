/*
 * Collects unrelated small routines in one class: static helpers that build an exception message
 * from parts and throw it, plus single-method interface implementations whose branch is picked by
 * the kind value fixed at construction. The main branch turns a list of work records into work
 * status objects and computes each one's next run time. Checked exceptions are rethrown unchecked
 * through sneakyThrow.
 */
package unnamed;

import android.view.WindowInsets;

import common.location.vo.MyHKLocation;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;

import j$.util.stream.IntStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CharSequences implements BiTransformer, Transformer2, Consumer3 {
    /**
     * Picks the branch that each apply overload takes; accept ignores it.
     */
    public final int kind;

    public CharSequences(int kind) {
        this.kind = kind;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static IntStream charStream(CharSequence sequence) {
        // Converts the stream from CharSequence.chars() into the j$ IntStream type through the
        // wrapper's convert.
        return IntStream.VivifiedWrapper.convert(sequence.chars());
    }

    public static void throwIllegalArgument(int capacity, int suffix, Object prefix) {
        // The capacity only presizes the builder; the message is prefix then suffix, so prefix
        // "size: " with suffix 3 gives "size: 3".
        String message = new StringBuilder(capacity).append(prefix).append(suffix).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIoException(Object detail, String prefix) {
        try {
            // The IOException is thrown and caught at once so sneakyThrow can rethrow it, letting
            // a method without a throws clause raise a checked exception; its message is prefix
            // followed by detail.
            throw new IOException(new StringBuilder(prefix).append(detail).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        // The four values follow the prefix in order with no separators between them.
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    @Override
    public final void accept(Object item) {
        // The casts here and in apply throw ClassCastException when the argument has another type,
        // even where the cast value is not read afterwards.
        Long l = (Long) item;
        int splashState = calleVo_app_SplashScreen.SPLASH_FLAG;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 4:
                String text = (String) input;
                return Boolean.TRUE;

            case 5:
                Boolean it = (Boolean) input;
                // true maps to EmptySource.INSTANCE and false to a ValueSource holding TRUE; a
                // null Boolean throws NullPointerException on unboxing.
                return it.booleanValue() ? EmptySource.INSTANCE : ValueSource.of(Boolean.TRUE);

            case 12:
                ArrayList result;
                Iterable specs = (List) input;
                // A null list yields null, not an empty list.
                if (specs != null) {
                    result = new ArrayList(CollectionHelpers.sizeOrDefault(specs, 10));
                    for (WorkRecord workSpec : (Iterable<WorkRecord>) specs) {
                        List progressList = workSpec.progress;
                        WorkState state = workSpec.state;
                        // Progress is the first entry of the record's progress list, or
                        // WorkData.EMPTY when that list is empty.
                        WorkData progress = !progressList.isEmpty() ? (WorkData) progressList.get(0) : WorkData.EMPTY;
                        // UUID.fromString throws IllegalArgumentException when the stored id is
                        // not in UUID form.
                        UUID id = UUID.fromString(workSpec.id);
                        // The tags go into a new HashSet, so the status does not share the
                        // record's collection and duplicate tags collapse.
                        HashSet tagSet = new HashSet(workSpec.tags);
                        WorkData output = workSpec.output;
                        int runAttemptCount = workSpec.runAttemptCount;
                        int generation = workSpec.generation;
                        WorkConstraints constraints = workSpec.constraints;
                        long initialDelay = workSpec.initialDelay;
                        long periodDuration = workSpec.intervalDuration;
                        // A nonzero interval marks periodic work and is paired with the flex
                        // duration; zero leaves the periodicity null.
                        PeriodicInfo periodicityInfo = periodDuration != 0 ? new PeriodicInfo(periodDuration, workSpec.flexDuration) : null;
                        long nextScheduleTime;
                        // Only ENQUEUED records get a computed next run time; every other state
                        // gets Long.MAX_VALUE.
                        if (state == WorkState.ENQUEUED) {
                            CharSequences mapper = WorkRecords.MAPPER;
                            // The first flag reduces to runAttemptCount > 0 because the state is
                            // already ENQUEUED; a nonzero interval is passed as the periodic flag.
                            nextScheduleTime = ScheduleCalculator.nextRunTime(state == WorkState.ENQUEUED && runAttemptCount > 0, runAttemptCount, workSpec.backoffPolicy, workSpec.backoffDelay, workSpec.lastEnqueueTime, workSpec.periodCount, periodDuration != 0, initialDelay, workSpec.flexDuration, periodDuration, workSpec.scheduleOverride);
                        } else {
                            nextScheduleTime = Long.MAX_VALUE;
                        }
                        int stopReason = workSpec.stopReason;
                        // One status per record, in input order.
                        result.add(new WorkStatus(id, state, tagSet, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicityInfo, nextScheduleTime, stopReason));
                    }
                } else {
                    result = null;
                }
                return result;

            default:
                MyHKLocation location = (MyHKLocation) input;
                int currentSplashState = calleVo_app_SplashScreen.SPLASH_FLAG;
                // Every kind other than 4, 5 and 12 ends here and returns TRUE.
                return Boolean.TRUE;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 3:
                TranslationEntry translationEntry = (TranslationEntry) first;
                Long gen = (Long) second;
                // Kind 3 returns the first argument unchanged.
                return translationEntry;

            default:
                Map left = (Map) first;
                Map right = (Map) second;
                // Every other kind returns the boxed Integer 1.
                return 1;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
