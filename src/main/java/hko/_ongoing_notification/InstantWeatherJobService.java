/*
 * Schedules a periodic, persisted background job that refreshes the instant weather notification,
 * and cancels it again. startService schedules the job only when no pending job already uses the
 * shared job ID. On each run, onStartJob hands the work to OngoingNotificationService.enqueueWork
 * and finishes at once. stopService cancels the job by the same ID, and every failure is logged
 * and swallowed.
 */
package hko._ongoing_notification;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;

import java.util.concurrent.TimeUnit;

import common.MyLog;
import common.preference.PreferenceControl;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class InstantWeatherJobService extends JobService {
    public static void startService(Context context) {
        try {
            MyLog myLog = new MyLog("OngoingNotifService", "InstantWeatherJobService", "startService");
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (null != jobScheduler) {
                boolean isScheduled = false;
                // Calling JobScheduler.schedule with an ID already in use replaces that job, so
                // this check stops repeated calls from resetting the period.
                for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                    if (jobInfo.getId() == 91008) {
                        isScheduled = true;
                        break;
                    }
                }
                if (!isScheduled) {
                    myLog.debug("Schedule Instant Weather by JobScheduler");
                    // The period is INTERVAL_IN_MINS converted to milliseconds, so 15 minutes
                    // becomes 900000 ms. The job also waits for any network connection and
                    // survives reboot.
                    jobScheduler.schedule(new JobInfo.Builder(91008, new ComponentName(context, InstantWeatherJobService.class)).setPeriodic(TimeUnit.MINUTES.toMillis(InstantWeatherLogic.INTERVAL_IN_MINS)).setPersisted(true).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
                } else {
                    myLog.debug("Instant Weather is already scheduled by JobScheduler");
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void stopService(Context context) {
        MyLog myLog = new MyLog("OngoingNotifService", "InstantWeatherJobService", "stopService");
        myLog.debug("Cancel Instant Weather by JobScheduler");
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Cancelling needs the same ID that startService schedules with, or the periodic job
            // keeps running.
            if (null != jobScheduler) jobScheduler.cancel(91008);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            MyLog myLog = new MyLog("OngoingNotifService", this, "onStartJob");
            myLog.debug("JobScheduler is started.");
            // Execute call to OngoingNotificationService on JobScheduler mode
            OngoingNotificationService.enqueueWork(this, new PreferenceControl(this));
            myLog.debug("JobScheduler is finished.");
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // Returning false tells the system the job is complete, because the real work has already
        // been handed off to another queue.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        (new MyLog("OngoingNotifService", this, "onStopJob")).debug("JobScheduler is killed by System");
        // Returning true asks the system to reschedule this run after it stops the job.
        return true;
    }
}
