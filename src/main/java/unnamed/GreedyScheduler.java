/*
 * Runs work specs inside this process. Each enqueued spec is posted to a handler for its future
 * run time, handed to a constraints tracker when it has constraints, or started at once through
 * the launcher. Tokens in startStopTokens mark which generational ids are running, so repeated
 * schedule calls and constraint callbacks do not start the same work twice. Constraint changes
 * arrive through onConstraintsStateChanged, and completion arrives through onExecuted, which
 * releases the token, the time limit and the listening job. cancel and schedule check once that
 * they run in the default process, and register as an execution listener on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import j$.util.Objects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A scheduler that starts work as soon as its constraints are met; work whose
 * run time lies in the future is handed to the {@link DelayedWorkHandler}.
 */
public final class GreedyScheduler implements Scheduler3, ResultCallback3, ExecutionListener {
    static {
        CipherSuiteRegistry.toWorkTag("GreedyScheduler");
    }
    /**
     * Passed to ConstraintsListening.listen to observe the constraints of each constrained spec.
     */
    public final AnimationController constraintsTracker;
    /**
     * Start tokens for running work. contains and tokenFor look them up by generational id, while
     * cancel removes every token for a spec id at once.
     */
    public final TaggedHolder2 startStopTokens;
    public final Context appContext;
    /**
     * Maps a generational id to an AttemptRecord holding the time it was first seen and its run
     * attempt count at that moment; calculateNextAlarmTime uses it for retry backoff.
     */
    public final HashMap attemptHistory;
    public final ExecutorConfig configuration;
    public final WorkerHolder processor;
    public final WorkTimeLimiter timeLimiter;
    public final DelayedWorkHandler delayedWorkHandler;
    /**
     * Set after the first cancel or schedule call registers this scheduler with processor, so the
     * registration happens only once.
     */
    public boolean isRegistered;
    public final TaggedHolder2 launcher;
    /**
     * Guards pendingJobs and attemptHistory, which schedule, onExecuted, stopTrackingJob and
     * calculateNextAlarmTime all touch.
     */
    public final Object lock;
    /**
     * Constraint listening jobs keyed by generational id, at most one per id; stopTrackingJob
     * removes and cancels them.
     */
    public final HashMap pendingJobs;
    /**
     * null means the process has not been checked yet; false makes cancel and schedule return
     * without doing anything.
     */
    public Boolean isAllowed;
    /**
     * Supplies the dispatcher on which the constraint listening jobs run.
     */
    public final WorkTimeLimiter workTaskExecutor;

    public GreedyScheduler(Context context, ExecutorConfig configuration, ValueStore valueStore, WorkerHolder processor, TaggedHolder2 launcher, WorkTimeLimiter workTaskExecutor) {
        this.pendingJobs = new HashMap();
        this.lock = new Object();
        EntryStore entryStore = new EntryStore(2);
        this.startStopTokens = new TaggedHolder2(entryStore);
        this.attemptHistory = new HashMap();
        this.appContext = context;
        RunnableScheduler runnableScheduler = configuration.runnableScheduler;
        // Delayed work is posted through the configuration's runnable scheduler and measured with
        // its clock.
        this.delayedWorkHandler = new DelayedWorkHandler(this, runnableScheduler, configuration.clock);
        this.timeLimiter = new WorkTimeLimiter(runnableScheduler, launcher);
        this.workTaskExecutor = workTaskExecutor;
        this.constraintsTracker = new AnimationController(valueStore);
        this.configuration = configuration;
        this.processor = processor;
        this.launcher = launcher;
    }

    /* Cancels all the work with {@code workSpecId}. */
    @Override
    public final void cancel(String workSpecId) {
        if (this.isAllowed == null) {
            // The process check runs only on the first call; later calls reuse the cached
            // isAllowed.
            this.isAllowed = ProcessUtils.isDefaultProcess(this.appContext, this.configuration);
        }
        if (!this.isAllowed.booleanValue()) {
            CipherSuiteRegistry aj = CipherSuiteRegistry.getInstance();
            aj.getClass();
            return;
        }
        if (!this.isRegistered) {
            this.processor.addExecutionListener(this);
            this.isRegistered = true;
        }
        CipherSuiteRegistry.getInstance().getClass();
        DelayedWorkHandler delayedWorkHandler = this.delayedWorkHandler;
        // Removes any pending delayed runnable for this id, so the handler cannot start the work
        // after it has been cancelled.
        if (delayedWorkHandler != null) {
            Runnable runnable = (Runnable) delayedWorkHandler.runnables.remove(workSpecId);
            if (runnable != null) {
                ((Handler) delayedWorkHandler.handler.handler).removeCallbacks(runnable);
            }
        }
        TaggedHolder2 token = this.startStopTokens;
        token.getClass();
        workSpecId.getClass();
        List list;
        // removeAll takes out every token for this spec id, across generations, under the holder's
        // lock; the stops then happen outside that lock.
        synchronized (token.lock) {
            list = ((EntryStore) token.store).removeAll(workSpecId);
        }
        for (SchedulerKeyHolder schedulerKeyHolder : (List<SchedulerKeyHolder>) list) {
            this.timeLimiter.cancel(schedulerKeyHolder);
            TaggedHolder2 launcher = this.launcher;
            launcher.getClass();
            // For each token the time limit is cleared first, and then the launcher stops the work
            // with reason -512.
            launcher.stopWork(schedulerKeyHolder, -512);
        }
    }

    @Override
    public final boolean hasLimitedSchedulingSlots() {
        return false;
    }

    /**
     * Returns the earliest time a spec may run based on its retry history. The first call for a
     * generational id records the current time and attempt count, and later calls count further
     * attempts from that record.
     */
    public final long calculateNextAlarmTime(WorkSpec workSpec) {
        long nextAlarmTime;
        synchronized (this.lock) {
            WorkGenerationalId workGenerationalId = ComparatorUtils.toGenerationalId(workSpec);
            AttemptRecord hashMapValue = (AttemptRecord) this.attemptHistory.get(workGenerationalId);
            if (hashMapValue == null) {
                int currentAttemptCount = workSpec.runAttemptCount;
                this.configuration.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                hashMapValue = new AttemptRecord(currentTimeMillis, currentAttemptCount);
                // The record stays until onExecuted removes it, so the base time remains the
                // moment the spec was first seen.
                this.attemptHistory.put(workGenerationalId, hashMapValue);
            }
            // Example: a spec recorded at time T with attempt count 2 and now at count 9 gives
            // max(9-2-5, 0) = 2, so the result is T + 60000 ms; at count 7 or lower the result is
            // T.
            long timeStamp = hashMapValue.timeStamp;
            // after five attempts every further attempt adds 30 seconds
            nextAlarmTime = Math.max(workSpec.runAttemptCount - hashMapValue.attemptCount - 5, 0) * 30000L + timeStamp;
        }
        return nextAlarmTime;
    }

    /**
     * Starts or stops the work when its constraints are met or no longer met.
     */
    @Override
    public final void onConstraintsStateChanged(WorkSpec workSpec, ValueProvider3 t) {
        WorkGenerationalId workGenerationalId = ComparatorUtils.toGenerationalId(workSpec);
        // Any state that is not ConstraintsMet takes the stop branch, where it is cast to
        // ConstraintsNotMet to read its stop reason.
        boolean met = t instanceof ConstraintsMet;
        TaggedHolder2 launcher = this.launcher;
        WorkTimeLimiter timeLimiter = this.timeLimiter;
        TaggedHolder2 startStopTokens = this.startStopTokens;
        if (met) {
            // Work that is already running is left alone, so a repeated "met" notification does
            // not start it twice.
            if (!startStopTokens.contains(workGenerationalId)) {
                CipherSuiteRegistry aj = CipherSuiteRegistry.getInstance();
                workGenerationalId.toString();
                aj.getClass();
                // tokenFor creates and stores the token, and the time limiter starts tracking it
                // before the launcher starts the work.
                SchedulerKeyHolder schedulerKeyHolder = startStopTokens.tokenFor(workGenerationalId);
                timeLimiter.track(schedulerKeyHolder);
                launcher.getClass();
                launcher.startWork(schedulerKeyHolder, null);
                return;
            }
        } else {
            CipherSuiteRegistry aj2 = CipherSuiteRegistry.getInstance();
            workGenerationalId.toString();
            aj2.getClass();
            // remove returns null when the work was not started here, and then nothing is stopped.
            SchedulerKeyHolder schedulerKeyHolder2 = startStopTokens.remove(workGenerationalId);
            if (schedulerKeyHolder2 != null) {
                timeLimiter.cancel(schedulerKeyHolder2);
                int stopReason = ((ConstraintsNotMet) t).reason;
                launcher.getClass();
                launcher.stopWork(schedulerKeyHolder2, stopReason);
            }
        }
    }

    @Override
    public final void schedule(WorkSpec... workSpecs) {
        if (this.isAllowed == null) {
            this.isAllowed = ProcessUtils.isDefaultProcess(this.appContext, this.configuration);
        }
        if (!this.isAllowed.booleanValue()) {
            CipherSuiteRegistry.getInstance().getClass();
            return;
        }
        if (!this.isRegistered) {
            this.processor.addExecutionListener(this);
            this.isRegistered = true;
        }
        // Specs that need constraint tracking are collected during the loop and registered
        // together under lock afterwards.
        HashSet constrainedWorkSpecs = new HashSet<>();
        HashSet constrainedWorkSpecIds = new HashSet<>();
        for (WorkSpec workSpec : workSpecs) {
            WorkGenerationalId workGenerationalId = ComparatorUtils.toGenerationalId(workSpec);
            // Specs that already hold a token for this generation are skipped entirely.
            if (!this.startStopTokens.contains(workGenerationalId)) {
                long nextAlarmTime = calculateNextAlarmTime(workSpec);
                // The later of the spec's own next run time and its retry backoff wins. Example: a
                // next run at T+10 s and an alarm at T+60 s give T+60 s.
                long nextRunTime = Math.max(workSpec.calculateNextRunTime(), nextAlarmTime);
                this.configuration.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Only ENQUEUED specs are acted on; specs in any other state are ignored.
                if (workSpec.state == WorkState.ENQUEUED) {
                    // Work due in the future goes to the delayed handler. Any earlier runnable for
                    // the same id is removed first, so rescheduling replaces the earlier posting
                    // instead of adding a second one.
                    if (currentTimeMillis < nextRunTime) {
                        DelayedWorkHandler delayedWorkHandler = this.delayedWorkHandler;
                        if (delayedWorkHandler != null) {
                            RunnableScheduler scheduler = delayedWorkHandler.handler;
                            HashMap runnables = delayedWorkHandler.runnables;
                            Runnable runnable = (Runnable) runnables.remove(workSpec.id);
                            if (runnable != null) {
                                ((Handler) scheduler.handler).removeCallbacks(runnable);
                            }
                            TaskRunnable delayedRunnable = new TaskRunnable(9, delayedWorkHandler, workSpec);
                            runnables.put(workSpec.id, delayedRunnable);
                            delayedWorkHandler.clock.getClass();
                            // The delay is measured again against the current time just before
                            // posting.
                            long delay = nextRunTime - System.currentTimeMillis();
                            ((Handler) scheduler.handler).postDelayed(delayedRunnable, delay);
                        }
                    } else if (!Equality.areEqual(WorkConstraints.NONE, workSpec.constraints)) {
                        WorkConstraints constraints = workSpec.constraints;
                        if (constraints.requiresDeviceIdle) {
                            CipherSuiteRegistry aj = CipherSuiteRegistry.getInstance();
                            workSpec.toString();
                            aj.getClass();
                        } else if (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()) {
                            CipherSuiteRegistry aj = CipherSuiteRegistry.getInstance();
                            workSpec.toString();
                            aj.getClass();
                        } else {
                            constrainedWorkSpecs.add(workSpec);
                            constrainedWorkSpecIds.add(workSpec.id);
                        }
                    } else if (!this.startStopTokens.contains(ComparatorUtils.toGenerationalId(workSpec))) {
                        CipherSuiteRegistry.getInstance().getClass();
                        TaggedHolder2 startStopTokens = this.startStopTokens;
                        startStopTokens.getClass();
                        SchedulerKeyHolder schedulerKeyHolder = startStopTokens.tokenFor(ComparatorUtils.toGenerationalId(workSpec));
                        this.timeLimiter.track(schedulerKeyHolder);
                        TaggedHolder2 launcher = this.launcher;
                        launcher.getClass();
                        launcher.startWork(schedulerKeyHolder, null);
                    }
                }
            }
        }
        // pendingJobs is checked and filled under lock, so a spec that already has a listening job
        // does not get a second one.
        synchronized (this.lock) {
            if (!constrainedWorkSpecs.isEmpty()) {
                TextUtils.join(",", constrainedWorkSpecIds);
                CipherSuiteRegistry.getInstance().getClass();
                for (WorkSpec workSpec : (HashSet<WorkSpec>) constrainedWorkSpecs) {
                    WorkGenerationalId workGenerationalId = ComparatorUtils.toGenerationalId(workSpec);
                    if (!this.pendingJobs.containsKey(workGenerationalId)) {
                        // The scheduler passes itself as the callback, so constraint changes come
                        // back through onConstraintsStateChanged.
                        ListenJob job = ConstraintsListening.listen(this.constraintsTracker, workSpec, (TaskDispatcher) this.workTaskExecutor.dispatcher, this);
                        this.pendingJobs.put(workGenerationalId, job);
                    }
                }
            }
        }
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        // Releasing the token lets a later schedule call start this generation again.
        SchedulerKeyHolder schedulerKeyHolder = this.startStopTokens.remove(workGenerationalId);
        if (schedulerKeyHolder != null) {
            this.timeLimiter.cancel(schedulerKeyHolder);
        }
        // The constraint listening job is cancelled whether or not the work needs rescheduling.
        stopTrackingJob(workGenerationalId);
        // Retry history is kept only for work that will run again, so its backoff keeps growing;
        // work that has finished drops its record.
        if (!needsReschedule) {
            synchronized (this.lock) {
                this.attemptHistory.remove(workGenerationalId);
                return;
            }
        }
    }

    /**
     * Removes the job under lock but cancels it outside the lock; nothing happens if no job was
     * registered for this id.
     */
    public final void stopTrackingJob(WorkGenerationalId workGenerationalId) {
        Job2 job;
        synchronized (this.lock) {
            job = (Job2) this.pendingJobs.remove(workGenerationalId);
        }
        if (job != null) {
            CipherSuiteRegistry aj = CipherSuiteRegistry.getInstance();
            Objects.toString(workGenerationalId);
            aj.getClass();
            job.cancel(null);
        }
    }

}
