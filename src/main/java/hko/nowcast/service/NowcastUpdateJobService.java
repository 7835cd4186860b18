/*
 * Schedules the periodic nowcast update through JobScheduler on Lollipop and above, and hands each
 * run to NowcastUpdateJobIntentService. The job has id 2004, is persisted across reboots, repeats
 * every NowcastUpdateServiceCompat.INTERVAL and needs any network. stopService cancels it by the
 * same id.
 */
package hko.nowcast.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;

import common.MyLog;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NowcastUpdateJobService extends JobService {

    private static final int JOB_ID = 2004;

    public static void startService(Context context, boolean requirerReschedule) {
        try {
            JobScheduler tm = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (tm != null) {
                boolean isJobServiceOn = false;
                // Scans the pending jobs so that an existing schedule is left alone. With
                // requirerReschedule, the job is cancelled and always scheduled anew, which
                // restarts its period.
                for(JobInfo info : tm.getAllPendingJobs()) {
                    if(info.getId() == JOB_ID) {
                        isJobServiceOn = true;
                        break;
                    }
                }
                if(requirerReschedule) {
                    tm.cancel(JOB_ID);
                    isJobServiceOn = false;
                }
                if(!isJobServiceOn) {
                    tm.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, NowcastUpdateJobService.class))
                            .setPersisted(true).setPeriodic(NowcastUpdateServiceCompat.INTERVAL)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .build());
                }
            }
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void stopService(Context context) {
        try {
            JobScheduler tm = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (tm != null) {
                tm.cancel(JOB_ID);
            }
        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // The real work runs in the JobIntentService, so returning false tells the scheduler this
        // run is already finished.
        NowcastUpdateJobIntentService.startService(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the scheduler to retry if the system stops the job while it is
        // running.
        return true;
    }
}
