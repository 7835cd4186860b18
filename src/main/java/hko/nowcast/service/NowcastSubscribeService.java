/*
 * Runs a nowcast subscription through NowcastSubscriptionManager off the main thread. The work is
 * queued as JobIntentService work under job id 2006 with an empty intent. onHandleWork logs any
 * failure and swallows it, so a failed subscribe is not retried here.
 */
package hko.nowcast.service;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.MyLog;

public class NowcastSubscribeService extends JobIntentService {

    private static final int JOB_ID = 2006;

    public static void startService(Context context) {
        JobIntentService.enqueueWork(context, NowcastSubscribeService.class, JOB_ID, new Intent());
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try{
            NowcastSubscriptionManager nowcastSubscriptionManager = new NowcastSubscriptionManager(this);
            nowcastSubscriptionManager.subscribe();
        } catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
