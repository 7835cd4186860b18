/*
 * Acts as one of two unrelated transforms, chosen by kind, with the three stored objects read
 * differently in each. For any non-zero kind, the input is a SqlDatabase: the query in `first` is
 * prepared, `second`'s runner is applied to the statement, and the rows are read twice. The first
 * pass collects ids so the Dispatcher can fill prerequisite and dependent lists; the second pass,
 * after reset, turns each row into a WorkSpec. Kind 0 checks whether the host fragment's key
 * appears among the holder's keyed items and, if not, may attach a lifecycle observer. Any
 * throwable escapes through rethrow without being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkTask implements Transformer3 {
    /**
     * 0 selects the lifecycle-observer path; any other value selects the database-query path.
     */
    public final int kind;

    /**
     * In the query path: the SQL string. In kind 0: the ListHolder.
     */
    public final Object first;
    /**
     * In the query path: the QueryHolder. In kind 0: the host fragment.
     */
    public final Object second;
    /**
     * In the query path: the Dispatcher. In kind 0: the Callback passed to the holder's
     * transformer.
     */
    public final Object third;

    public WorkTask(
            final Object first,
            final Object second,
            final Object third,
            final int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object transform(final Object input) {
        try {
            if (this.kind != 0) {
                final var query = (String) this.first;
                final var holder = (QueryHolder) this.second;
                final var t = (Dispatcher) this.third;
                final var db = (SqlDatabase) input;
                // The statement is closed in the finally block whether reading succeeds or throws.
                final var stmt = db.prepareStatement(query);
                try {
                    ((TransactionRunner) holder.runner).transform(stmt);
                    stmt.getClass();
                    // Every column index is resolved by name once, before either loop. An index of
                    // -1 means the column is absent, which later checks treat as either a hard
                    // error or a default.
                    final var idIdx = Check.getColumnIndex(stmt, "id");
                    final var stateIdx = Check.getColumnIndex(stmt, "state");
                    final var outputIdx = Check.getColumnIndex(stmt, "output");
                    final var initialDelayIdx = Check.getColumnIndex(stmt, "initial_delay");
                    final var intervalDurIdx = Check.getColumnIndex(stmt, "interval_duration");
                    final var flexDurIdx = Check.getColumnIndex(stmt, "flex_duration");
                    final var attemptCountIdx = Check.getColumnIndex(stmt, "run_attempt_count");
                    final var backoffPolicyIdx = Check.getColumnIndex(stmt, "backoff_policy");
                    final var backoffDurIdx = Check.getColumnIndex(stmt, "backoff_delay_duration");
                    final var lastEnqueueIdx = Check.getColumnIndex(stmt, "last_enqueue_time");
                    final var periodCountIdx = Check.getColumnIndex(stmt, "period_count");
                    final var generationIdx = Check.getColumnIndex(stmt, "generation");
                    final var nextScheduleIdx = Check.getColumnIndex(stmt, "next_schedule_time_override");
                    final var stopReasonIdx = Check.getColumnIndex(stmt, "stop_reason");
                    final var requiredNetTypeIdx = Check.getColumnIndex(stmt, "required_network_type");
                    final var requiredNetReqIdx = Check.getColumnIndex(stmt, "required_network_request");
                    final var requiresChargingIdx = Check.getColumnIndex(stmt, "requires_charging");
                    final var requiresDeviceIdleIdx = Check.getColumnIndex(stmt, "requires_device_idle");
                    final var requiresNotLowIdx = Check.getColumnIndex(stmt, "requires_battery_not_low");
                    final var requiresStorageIdx = Check.getColumnIndex(stmt, "requires_storage_not_low");
                    final var contentDelayIdx = Check.getColumnIndex(stmt, "trigger_content_update_delay");
                    final var contentMaxIdx = Check.getColumnIndex(stmt, "trigger_max_content_delay");
                    final var contentUriIdx = Check.getColumnIndex(stmt, "content_uri_triggers");
                    // Both maps are keyed by work id, and each id starts with an empty list.
                    final var prereqMap = new MapBase(0);
                    final var dependentMap = new MapBase(0);
                    // The first pass only gathers ids. A repeated id keeps its first list because
                    // of the containsKey checks.
                    while (stmt.moveToNext()) {
                        final var id = stmt.getString(idIdx);
                        if (!prereqMap.containsKey(id)) {
                            prereqMap.put(id, new ArrayList<>());
                        }

                        final var id1 = stmt.getString(idIdx);
                        if (!dependentMap.containsKey(id1)) {
                            dependentMap.put(id1, new ArrayList<>());
                        }
                    }

                    // Rewinds the statement so the second loop walks the same rows again, now that
                    // the maps exist.
                    stmt.reset();
                    // Both maps are filled before any WorkSpec is built, so each spec receives its
                    // complete lists.
                    t.fillPrerequisites(db, prereqMap);
                    t.fillDependents(db, dependentMap);
                    final var list = new ArrayList<WorkSpec>();

                    while (stmt.moveToNext()) {
                        // id, state, output, backoff_policy, required_network_type,
                        // required_network_request and content_uri_triggers must be present. An
                        // absent one throws IllegalStateException on the first row. Every other
                        // column falls back to 0 or false.
                        if (idIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'id', found NULL value instead.");
                        }
                        final var id = stmt.getString(idIdx);

                        if (stateIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'state', found NULL value instead.");
                        }
                        // The stored long is narrowed to int and mapped to a state value.
                        final WorkInfoStateKt state = CoroutineIntrinsics.intToState((int) stmt.getLong(stateIdx));

                        if (outputIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'output', found NULL value instead.");
                        }
                        final var outputBytes = stmt.getBlob(outputIdx);
                        final Data emptyData = Data.EMPTY;
                        // The output blob is decoded into the spec's Data.
                        final Data data = ProxyFactory.fromBytes(outputBytes);

                        // Absent optional duration columns default to 0, with no error.
                        var initialDelay = initialDelayIdx == -1 ? 0L : stmt.getLong(initialDelayIdx);
                        var intervalDur = intervalDurIdx == -1 ? 0L : stmt.getLong(intervalDurIdx);
                        var flexDur = flexDurIdx == -1 ? 0L : stmt.getLong(flexDurIdx);
                        int runAttemptCount;
                        if (attemptCountIdx == -1) {
                            runAttemptCount = 0;
                        } else {
                            // Counters are stored as longs and narrowed to int.
                            runAttemptCount = (int) stmt.getLong(attemptCountIdx);
                        }

                        if (backoffPolicyIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'backoff_policy', found NULL value instead.");
                        }
                        final BackoffPolicy backoffPolicy = CoroutineIntrinsics.intToBackoffPolicy((int) stmt.getLong(backoffPolicyIdx));

                        long backoffDelayDuration;
                        if (backoffDurIdx == -1) {
                            backoffDelayDuration = 0L;
                        } else {
                            backoffDelayDuration = stmt.getLong(backoffDurIdx);
                        }

                        long lastEnqueueTime;
                        if (lastEnqueueIdx == -1) {
                            lastEnqueueTime = 0L;
                        } else {
                            lastEnqueueTime = stmt.getLong(lastEnqueueIdx);
                        }

                        int periodCount;
                        if (periodCountIdx == -1) {
                            periodCount = 0;
                        } else {
                            periodCount = (int) stmt.getLong(periodCountIdx);
                        }

                        int generation;
                        if (generationIdx == -1) {
                            generation = 0;
                        } else {
                            generation = (int) stmt.getLong(generationIdx);
                        }

                        long scheduleRequestedAt;
                        if (nextScheduleIdx == -1) {
                            scheduleRequestedAt = 0L;
                        } else {
                            scheduleRequestedAt = stmt.getLong(nextScheduleIdx);
                        }

                        // The stop_reason value is held in outOfQuotaPolicy and passed in that
                        // argument slot of WorkSpec.
                        int outOfQuotaPolicy;
                        if (stopReasonIdx == -1) {
                            outOfQuotaPolicy = 0;
                        } else {
                            outOfQuotaPolicy = (int) stmt.getLong(stopReasonIdx);
                        }

                        if (requiredNetTypeIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_type', found NULL value instead.");
                        }
                        // Network type is stored as an int code; the network request is a blob
                        // decoded below.
                        final NetworkTypeKt networkType = CoroutineIntrinsics.intToNetworkType((int) stmt.getLong(requiredNetTypeIdx));

                        if (requiredNetReqIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_request', found NULL value instead.");
                        }
                        final NetworkRequest networkRequest = CoroutineIntrinsics.bytesToNetworkRequest(stmt.getBlob(requiredNetReqIdx));

                        boolean requiresCharging;
                        if (requiresChargingIdx == -1) {
                            requiresCharging = false;
                        } else {
                            // Flags are integers where any non-zero value counts as true: 1 or 2
                            // gives true, 0 gives false. An absent column gives false.
                            requiresCharging = (int) stmt.getLong(requiresChargingIdx) != 0;
                        }

                        boolean requiresDeviceIdle;
                        if (requiresDeviceIdleIdx == -1) {
                            requiresDeviceIdle = false;
                        } else {
                            requiresDeviceIdle = (int) stmt.getLong(requiresDeviceIdleIdx) != 0;
                        }

                        boolean requiresBatteryNotLow = false;
                        if (requiresNotLowIdx != -1) {
                            requiresBatteryNotLow = (int) stmt.getLong(requiresNotLowIdx) != 0;
                        }

                        boolean requiresStorageNotLow = false;
                        if (requiresStorageIdx != -1) {
                            requiresStorageNotLow = (int) stmt.getLong(requiresStorageIdx) != 0;
                        }

                        long contentUpdateDelay;
                        if (contentDelayIdx == -1) {
                            contentUpdateDelay = 0L;
                        } else {
                            contentUpdateDelay = stmt.getLong(contentDelayIdx);
                        }

                        long maxContentDelay;
                        if (contentMaxIdx == -1) {
                            maxContentDelay = 0L;
                        } else {
                            maxContentDelay = stmt.getLong(contentMaxIdx);
                        }

                        if (contentUriIdx == -1) {
                            throw new IllegalStateException("Missing value for a NON-NULL column 'content_uri_triggers', found NULL value instead.");
                        }
                        // The content URI triggers are decoded from their blob into an ordered
                        // set.
                        final LinkedHashSet contentTriggers = CoroutineIntrinsics.bytesToContentUriTriggers(stmt.getBlob(contentUriIdx));

                        // Collects the network requirements, the four device flags, both content
                        // delays and the trigger set into one Constraints value.
                        Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentTriggers);
                        // Each id read here was also seen in the first pass, so getOrFail finds
                        // its lists unless the rows changed between passes.
                        final var prereqs = (List) MapUtilsKt.getOrFail(prereqMap, stmt.getString(idIdx));
                        final var depss = (List) MapUtilsKt.getOrFail(dependentMap, stmt.getString(idIdx));

                        // Arguments follow the WorkSpec constructor's order, ending with the
                        // prerequisite and dependent lists.
                        var workSpec = new WorkSpec(
                                id, state, data, initialDelay, intervalDur, flexDur,
                                constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, periodCount,
                                generation, scheduleRequestedAt, outOfQuotaPolicy,
                                prereqs, depss
                        );
                        list.add(workSpec);
                    }

                    // One spec per row, in the order the query returned the rows; no rows yields
                    // an empty list.
                    return list;
                } finally {
                    stmt.close();
                }
            } else {
                var info = (ListHolder) this.first;
                final var host = (androidx.fragment.app.b) this.second;
                final var table = (Callback) this.third;
                final var owner = (ViewModelStoreOwner) input;
                // An empty or null list counts as having no match.
                final ArrayList archivedKeys = info.keyedItems;
                // Becomes 1 once an item's key equals the host's F.
                int var13 = 0;
                // A null list is treated as having no matching item.
                if (archivedKeys != null && !archivedKeys.isEmpty()) {
                    final int size = archivedKeys.size();
                    for (int position = 0; position < size; ++position) {
                        // Stops at the first matching key.
                        if (Intrinsics.areEqual(((KeyedItem) archivedKeys.get(position)).key, host.F)) {
                            var13 = 1;
                            break;
                        }
                    }
                }

                // An observer is attached only when an owner is supplied and no matching key was
                // found.
                if (owner != null && var13 == 0) {
                    final ViewLifecycleHolder hostLifecycle = host.I();
                    // The lifecycle holder is initialized before its registry is read.
                    hostLifecycle.initialize();
                    final StateRegistry registry = hostLifecycle.registry;
                    // Lifecycle states below CREATED skip registration, so nothing is added in
                    // that case.
                    if (registry.state.compareTo(LifecycleState.CREATED) >= 0) {
                        // The holder's transformer builds the observer from `third`.
                        registry.addObserver((StateObserver) info.transformer.transform(table));
                    }
                }

                // Returns Unit whether or not an observer was added.
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions also leave transform unwrapped, since rethrow hides them from the
            // compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
