/*
 * Supplier that runs one of two WorkManager maintenance jobs on the owner, chosen by kind, and
 * returns Unit. Kind 0 posts a task onto the owner's executor and returns at once. Any other kind
 * cancels scheduled work directly: on API 34 and later it first cancels all notifications, then
 * cancels every pending JobScheduler job, runs a write query on the work database and finally
 * reschedules through the configured scheduler.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class CancelWorkRunnable implements Supplier3 {
    public final int kind;
    public final WorkManagerDatabase owner;

    public CancelWorkRunnable(WorkManagerDatabase workManagerDatabase, int i) {
        this.kind = i;
        this.owner = workManagerDatabase;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        WorkManagerDatabase workManagerDatabase = this.owner;
        switch (i) {
            case 0:
                TaskExecutor taskExecutor = workManagerDatabase.workDatabase;
                // getClass() throws NullPointerException here if the executor is null, before
                // anything is queued.
                taskExecutor.getClass();
                taskExecutor.execute(new ReadyTask(2, taskExecutor, workManagerDatabase));
                return unit;
            default:
                WorkDatabase workDatabase = workManagerDatabase.workDatabase;
                Context context = workManagerDatabase.context;
                // Reading the field makes sure the helper class is initialized.
                int initMarker = JobSchedulerHelper.initMarker;
                if (Build.VERSION.SDK_INT >= 34) {
                    NotificationHelper.from(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                // A null or empty job list counts as nothing to cancel.
                if (!(pendingJobs == null || pendingJobs.isEmpty())) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        JobSchedulerHelper.cancel(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                // Runs the query in a write transaction; the returned count is not used.
                ((Number) StringUtils3.execute(workDatabase.x().a, false, true, new ResultCallback(11))).intValue();
                // Rescheduling runs last, after the old jobs are cancelled and the database update
                // is done, so work is registered again against a JobScheduler whose pending jobs
                // were just cancelled.
                SchedulerHelper.reschedule(workManagerDatabase.configuration, workDatabase, workManagerDatabase.scheduler);
                return unit;
        }
    }
}
