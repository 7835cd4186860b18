/*
 * Runs FCMSubscriptionServiceManager.subscribeAll once on a JobIntentService worker thread.
 * enqueueWork queues an empty Intent, and onHandleWork ignores that Intent's contents. Exceptions
 * from enqueueing or subscribing are logged, not rethrown.
 */
package hko.fcm.service;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.MyLog;

import hko.fcm.core.FCMSubscriptionServiceManager;

public class FCMSubscriptionJobIntentService extends JobIntentService {

    public static void enqueueWork(Context context){
        try{
            // JobIntentService needs the same job id on every enqueue for this class; 2002 is kept
            // apart from the periodic job id 2001 in FCMSubscriptionJobService.
            enqueueWork(context, FCMSubscriptionJobIntentService.class, 2002, new Intent());
        }catch (Exception e){
            MyLog.e(FCMSubscriptionServiceManager.TAG, "",e);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try{
            MyLog log = new MyLog(FCMSubscriptionServiceManager.TAG, FCMSubscriptionJobIntentService.class.getSimpleName(), "onStartJob");
            log.debug("JobIntentService is started.");
            FCMSubscriptionServiceManager.subscribeAll(this);
            log.debug("JobIntentService is finished.");
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }

    }
}
