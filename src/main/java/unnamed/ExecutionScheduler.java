/*
 * Execution listener that, on each completion callback, builds a SchedulerRunnable from the stored
 * work specs, processor and database and hands it to the executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionScheduler implements ExecutionListener {
    public final Executor executor;
    public final List workSpecs;
    public final ExecutorConfig processor;
    public final WorkDatabase workDatabase;
    public ExecutionScheduler(Executor executor, List workSpecs, ExecutorConfig processor, WorkDatabase workDatabase) {
        super();
        this.executor = executor;
        this.workSpecs = workSpecs;
        this.processor = processor;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkId id, boolean needsReschedule) {
        SchedulerRunnable task = new SchedulerRunnable(this.workSpecs, id, this.processor, this.workDatabase);
        // The task runs on whatever thread the executor picks, not necessarily the caller's.
        this.executor.execute(task);
    }

}
