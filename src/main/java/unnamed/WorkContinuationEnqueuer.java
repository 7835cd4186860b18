/*
 * Writes a chain of work requests, and their parent chains, into the work database, then schedules
 * them. enqueueContinuation rejects cyclic chains and runs the whole recursive write in one
 * transaction. Schedulers run only after the commit and only when the write reported new runnable
 * work. enqueueWorkSpecs handles parents first, then sets each request's initial state from its
 * prerequisites and the unique-name policy. It stores the spec, dependency, tag and name rows, and
 * marks the continuation as enqueued so it is never written twice.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class WorkContinuationEnqueuer {
    static {
        CipherSuiteRegistry.tagWithPrefix("EnqueueRunnable");
    }

    public static void enqueueContinuation(EnqueueWorkAction continuation) {
        WorkManagerDatabase workManagerDatabase = continuation.workManager;
        HashSet<String> hashSet = new HashSet<>();
        // A cycle is reported through ErrorHelper.raise, and nothing is written.
        if (EnqueueWorkAction.hasCycles(continuation, hashSet)) {
            ErrorHelper.raise("WorkContinuation has cycles (", continuation, ")");
            return;
        }
        WorkDatabase workDatabase = workManagerDatabase.workDatabase;
        ExecutorConfig configuration = workManagerDatabase.configuration;
        // If anything throws before setTransactionSuccessful, endTransaction rolls back every row
        // written by the recursion.
        workDatabase.beginTransaction();
        boolean enqueueWorkSpecs;
        try {
            ProxyFactory.checkContentUriTriggerLimits(workDatabase, configuration, continuation);
            enqueueWorkSpecs = enqueueWorkSpecs(continuation);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling happens after the commit, so schedulers see the committed rows.
        if (enqueueWorkSpecs) {
            WorkScheduling.schedule(configuration, workManagerDatabase.workDatabase, workManagerDatabase.schedulers);
        }
    }

    /**
     * Returns true when this continuation or any parent wrote work that needs scheduling.
     */
    public static boolean enqueueWorkSpecs(EnqueueWorkAction continuation) {
        boolean needsScheduling = false;
        List<EnqueueWorkAction> list = continuation.parents;
        if (list != null) {
            for (EnqueueWorkAction next : list) {
                // Parents written earlier are skipped, so shared parents are inserted once.
                if (!next.enqueued) {
                    needsScheduling |= enqueueWorkSpecs(next);
                } else {
                    CipherSuiteRegistry logger = CipherSuiteRegistry.getInstance();
                    TextUtils.join(", ", next.ids);
                    logger.getClass();
                }
            }
        }
        HashSet prerequisites = EnqueueWorkAction.prerequisitesFor(continuation);
        WorkManagerDatabase workManagerDatabase = continuation.workManager;
        List<WorkRequestRecord> workRequests = continuation.work;
        String[] prerequisiteIds = (String[]) prerequisites.toArray(new String[0]);
        String name = continuation.name;
        ExistingWorkPolicy existingWorkPolicy = continuation.existingWorkPolicy;
        ExecutorConfig configuration = workManagerDatabase.configuration;
        WorkDatabase workDatabase = workManagerDatabase.workDatabase;
        configuration.cache.getClass();
        // A single timestamp is shared by every request in this continuation.
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasPrerequisite = prerequisiteIds != null && prerequisiteIds.length > 0;
        WorkInfoState succeeded = WorkInfoState.SUCCEEDED;
        WorkInfoState cancelled = WorkInfoState.CANCELLED;
        WorkInfoState failed = WorkInfoState.FAILED;
        // These flags start as if every prerequisite succeeded and are narrowed as states are
        // read.
        boolean allPrerequisitesSucceeded = true;
        boolean hasFailedPrerequisite = false;
        boolean hasCancelledPrerequisite = false;
        if (hasPrerequisite) {
            for (String prerequisiteId : prerequisiteIds) {
                WorkSpec prerequisite = workDatabase.workSpecDao().getVideo(prerequisiteId);
                // A prerequisite id with no row ends the method: the continuation is marked
                // enqueued and nothing of it is written.
                if (prerequisite == null) {
                    CipherSuiteRegistry.getInstance().getClass();
                    continuation.enqueued = true;
                    return needsScheduling;
                }
                WorkInfoState state = prerequisite.state;
                allPrerequisitesSucceeded &= state == succeeded;
                if (state == failed) {
                    hasFailedPrerequisite = true;
                } else if (state == cancelled) {
                    hasCancelledPrerequisite = true;
                }
            }
        }
        // An empty name means the work is not unique, and the same-name lookup below is skipped.
        boolean isEmpty = TextUtils.isEmpty(name);
        boolean enqueuedNew = false;
        // Unique work without explicit prerequisites is resolved against existing work of the same name.
        if (!isEmpty && !hasPrerequisite) {
            List<WorkSpecRecord> existing = workDatabase.workSpecDao().getPlaylists(name);
            if (!existing.isEmpty()) {
                ExistingWorkPolicy appendOrReplace = ExistingWorkPolicy.APPEND_OR_REPLACE;
                if (existingWorkPolicy != ExistingWorkPolicy.APPEND && existingWorkPolicy != appendOrReplace) {
                    // KEEP leaves everything unchanged if any existing work of this name is
                    // ENQUEUED or RUNNING. Otherwise KEEP falls through to the same replace path
                    // as REPLACE.
                    if (existingWorkPolicy == ExistingWorkPolicy.KEEP) {
                        for (WorkSpecRecord record : existing) {
                            WorkInfoState state = record.state;
                            if (state == WorkInfoState.ENQUEUED || state == WorkInfoState.RUNNING) {
                                continuation.enqueued = true;
                                return needsScheduling;
                            }
                        }
                    }
                    // Cancel the existing work of this name and remove its rows.
                    workDatabase.getClass();
                    workDatabase.runInTransaction(new TransactionTask(workDatabase, name, workManagerDatabase, 0));
                    AppDatabaseDao workSpecDao = workDatabase.workSpecDao();
                    for (WorkSpecRecord record : existing) {
                        workSpecDao.deleteByKey(record.id);
                    }
                    // Forces a scheduling pass even if the new requests end up blocked.
                    enqueuedNew = true;
                } else {
                    // Append: the leaves of the existing chain become the new prerequisites.
                    QueryRunner dependencyDao = workDatabase.dependencyDao();
                    ArrayList<String> leafIds = new ArrayList<>();
                    List<String> newPrerequisiteIds = leafIds;
                    for (WorkSpecRecord record : existing) {
                        String id = record.id;
                        dependencyDao.getClass();
                        Objects.requireNonNull(id);
                        // Only records for which the dependency query returns false are counted as
                        // leaves. Only their states feed the success, failure and cancel flags.
                        if (!((Boolean) StringUtils3.performBlocking(dependencyDao.database, true, false, new ReadQuery(id, 0))).booleanValue()) {
                            WorkInfoState state = record.state;
                            allPrerequisitesSucceeded &= state == succeeded;
                            if (state == failed) {
                                hasFailedPrerequisite = true;
                            } else if (state == cancelled) {
                                hasCancelledPrerequisite = true;
                            }
                            leafIds.add(record.id);
                        }
                    }
                    // With APPEND_OR_REPLACE, a failed or cancelled leaf drops the whole existing
                    // chain. The new work then starts with no prerequisites; for example, leaves
                    // [SUCCEEDED, FAILED] give an empty prerequisite list.
                    if (existingWorkPolicy == appendOrReplace && (hasCancelledPrerequisite || hasFailedPrerequisite)) {
                        AppDatabaseDao workSpecDao = workDatabase.workSpecDao();
                        for (WorkSpecRecord record : workSpecDao.getPlaylists(name)) {
                            workSpecDao.deleteByKey(record.id);
                        }
                        newPrerequisiteIds = Collections.emptyList();
                        hasCancelledPrerequisite = false;
                        hasFailedPrerequisite = false;
                    }
                    // prerequisiteIds is empty on this path, so toArray returns a new array sized
                    // to the leaf list.
                    prerequisiteIds = newPrerequisiteIds.toArray(prerequisiteIds);
                    hasPrerequisite = prerequisiteIds.length > 0;
                }
            }
        }
        Iterator<WorkRequestRecord> iterator = workRequests.iterator();
        while (iterator.hasNext()) {
            WorkRequestRecord workRequest = iterator.next();
            WorkSpec spec = workRequest.workSpec;
            UUID workRequestId = workRequest.id;
            // With no prerequisites, or all of them succeeded, the spec keeps its state and only
            // gets the enqueue time. Otherwise failed wins over cancelled, which wins over
            // blocked. For example, [SUCCEEDED, CANCELLED, RUNNING] gives CANCELLED.
            if (!hasPrerequisite || allPrerequisitesSucceeded) {
                spec.lastEnqueueTime = currentTimeMillis;
            } else if (hasFailedPrerequisite) {
                spec.state = failed;
            } else if (hasCancelledPrerequisite) {
                spec.state = cancelled;
            } else {
                spec.state = WorkInfoState.BLOCKED;
            }
            if (spec.state == WorkInfoState.ENQUEUED) {
                enqueuedNew = true;
            }
            AppDatabaseDao workSpecDao = workDatabase.workSpecDao();
            // The stored row is the spec returned for the configured schedulers, not necessarily
            // the original spec.
            WorkSpec delegated = ProxyFactory.delegateConstrainedWorkSpec(workManagerDatabase.schedulers, spec);
            workSpecDao.getClass();
            StringUtils3.performBlocking(workSpecDao.database, false, true, new DispatchFunction(12, workSpecDao, delegated));
            // Adds one dependency row per prerequisite, linking this request's id to that
            // prerequisite id.
            if (hasPrerequisite) {
                int length = prerequisiteIds.length;
                for (int i = 0; i < length; i++) {
                    WorkTagEntry dependency = new WorkTagEntry(Objects.requireNonNull(workRequestId.toString()), prerequisiteIds[i]);
                    QueryRunner dependencyDao = workDatabase.dependencyDao();
                    dependencyDao.getClass();
                    StringUtils3.performBlocking(dependencyDao.database, false, true, new DispatchFunction(0, dependencyDao, dependency));
                }
            }
            WorkDao workTagDao = workDatabase.workTagDao();
            workTagDao.scheduleAll(workRequestId.toString(), workRequest.tags);
            // Named work gets a row linking the name to each request id, and the same-name lookup
            // reads these rows on later enqueues.
            if (!isEmpty) {
                WorkNameDao workNameDao = workDatabase.workNameDao();
                WorkNameEntry workName = new WorkNameEntry(name, Objects.requireNonNull(workRequestId.toString()));
                workNameDao.getClass();
                StringUtils3.performBlocking(workNameDao.database, false, true, new DispatchFunction(9, workNameDao, workName));
            }
        }
        // Marking the continuation enqueued stops a later child from writing it again through the
        // parent loop.
        continuation.enqueued = true;
        return needsScheduling | enqueuedNew;
    }
}
