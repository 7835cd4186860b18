/*
 * Schedules, cancels and runs a periodic, persisted JobScheduler job, id 2001, that calls
 * FCMSubscriptionServiceManager.subscribeAll while any network is available. startService checks
 * the pending jobs first so that the job is scheduled only once, and stopService cancels it by the
 * same id. When the job fires, onStartJob runs subscribeAll on an io thread and then calls
 * jobFinished on the main thread. The CompositeDisposable is created in onCreate and disposed in
 * onDestroy, so no result from a running job reaches its callbacks after the service is destroyed.
 */
package hko.fcm.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import androidx.annotation.RequiresApi;

import common.MyLog;

import hko.fcm.core.FCMSubscriptionServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@RequiresApi(21)
public class FCMSubscriptionJobService extends JobService {



    public static void startService(Context context){
        try{
            MyLog log = new MyLog(FCMSubscriptionServiceManager.TAG, FCMSubscriptionJobService.class.getSimpleName(), "startService");
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if(jobScheduler != null){
                boolean alreadyScheduled = false;
                // The scan avoids calling schedule again, which would replace the existing job
                // with id 2001 and restart its periodic timer.
                for(JobInfo scheduledJob : jobScheduler.getAllPendingJobs()){
                    if (scheduledJob.getId() ==  2001){
                        alreadyScheduled = true;
                        break;
                    }
                }
                if(!alreadyScheduled){
                    log.debug("Schedule by JobScheduler");
                    // setPersisted(true) keeps the job across reboots, which needs the
                    // RECEIVE_BOOT_COMPLETED permission; setPeriodic takes
                    // FCMSubscriptionServiceManager.INTERVAL in milliseconds.
                    jobScheduler.schedule(new JobInfo.Builder(2001, new ComponentName(context, FCMSubscriptionJobService.class)).setPeriodic(FCMSubscriptionServiceManager.INTERVAL).setPersisted(true).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
                }else {
                    log.debug("Already scheduled by JobScheduler");
                }
            }
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }

    }


    public static void stopService(Context context){
        MyLog log = new MyLog(FCMSubscriptionServiceManager.TAG, FCMSubscriptionJobService.class.getSimpleName(), "stopService");
        log.debug("Cancel by JobScheduler");
        try{
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null){
                // Cancelling id 2001 when no such job is pending does nothing.
                jobScheduler.cancel(2001);
            }
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }



    /**
     * Created in onCreate and disposed in onDestroy, which stops any subscribeAll still in flight
     * from delivering its result to the Consumers.
     */
    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // subscribeAll does network work, so it runs on Schedulers.io(), while its Boolean result
        // is delivered on the main thread.
        disposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean isSuccess;
                Context context = FCMSubscriptionJobService.this;
                MyLog log = new MyLog(FCMSubscriptionServiceManager.TAG, FCMSubscriptionJobService.class.getSimpleName(), "onStartJob");
                log.debug("JobScheduler is started.");
                isSuccess = FCMSubscriptionServiceManager.subscribeAll(context);
                log.debug("JobScheduler is finished.");
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Boolean isSuccess = (Boolean) o;
                // The result is ignored; jobFinished is always called with no reschedule, and the
                // periodic schedule retries at the next interval. If subscribe throws, the
                // error Consumer below calls jobFinished instead.
                FCMSubscriptionJobService.this.jobFinished(params, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                FCMSubscriptionJobService.this.jobFinished(params, false);
            }
        }));

        // Returning true tells JobScheduler that the work continues asynchronously; the job stays
        // active until one of the Consumers calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        //Just for debug.
        MyLog log = new MyLog(FCMSubscriptionServiceManager.TAG, FCMSubscriptionJobService.class.getSimpleName(), "onStopJob");
        log.debug("JobScheduler is killed by System");
        // Returning true asks JobScheduler to reschedule the stopped job by its retry policy.
        return true;
    }
}
