package hko.widget.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

import y.CommandWork;
import y.JobEngine;
import y.LegacyServiceHelper;
import y.LoadDateTimeTask;
import y.ServiceHelper;

public final class WidgetUpdateDateTimeService extends Service {
    public static final HashMap serviceHelpers;

    static {
        serviceHelpers = new HashMap();
    }

    public JobEngine jobEngine;
    public ServiceHelper serviceHelper;
    public final ArrayList pendingIntents;
    public LoadDateTimeTask updateTask;
    public boolean destroyed;

    public static final Object sLock = new Object();

    public WidgetUpdateDateTimeService(){
        destroyed = false;
        // From API 26 on, work goes through the job engine and no intent queue exists; below it, a
        // non-null queue marks the legacy path.
        if(Build.VERSION.SDK_INT >= 26){
            pendingIntents = null;
        }else{
            pendingIntents = new ArrayList();
        }
    }

    public final IBinder provideBinder(Intent intent) {
        if (jobEngine != null) {
            return jobEngine.getBinder();
        }
        return null;
    }

    public final void setupEngine(){
        super.onCreate();
        ComponentName serviceName;
        ServiceHelper helper;
        if(Build.VERSION.SDK_INT >= 26){
            jobEngine = new JobEngine(this);
            serviceHelper = null;
        }else{
            jobEngine = null;
            serviceName = new ComponentName(this, WidgetUpdateDateTimeService.class);
            // Helpers are shared per component in a static map, so re-creating the service reuses
            // the same helper.
            helper = (ServiceHelper)serviceHelpers.get(serviceName);
            if(helper == null){
                // Never true in this branch, since the outer check already excludes API 26 and up.
                if(Build.VERSION.SDK_INT >= 26){
                    throw new IllegalArgumentException("Can't be here without a job id");
                }
                helper = new LegacyServiceHelper(this, serviceName);
                serviceHelpers.put(serviceName, helper);
            }
            serviceHelper = helper;
        }
    }

    public final int handleStartCommand(Intent intent, final int flags, final int startId){
        // A null queue means the job engine path, which does not keep redelivered intents.
        if(pendingIntents != null){
            ArrayList arrayList = pendingIntents;
            serviceHelper.onStartReceived();
            synchronized (arrayList){
                ArrayList arrayList2 = pendingIntents;
                Intent intent2 = intent;
                // A restarted service may receive a null intent; an empty one keeps the queued
                // work non-null.
                if(intent == null){
                    intent2 = new Intent();
                }
                CommandWork temp = new CommandWork(this, intent2, startId);
                arrayList2.add((Object)temp);
                startTask(true);
            }
            // Asks the system to redeliver the intent if the process dies before the work
            // finishes.
            return Service.START_REDELIVER_INTENT;
        }else {
            return Service.START_NOT_STICKY;
        }
    }

    public final void startTask(boolean wakelock){
        // At most one task runs at a time; further starts only queue their intents.
        if(updateTask == null){
            updateTask = new LoadDateTimeTask(this, 0);
            if(serviceHelper != null && wakelock){
                serviceHelper.onProcessingStarted();
            }
            updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public final void onUpdateTaskDone(){
        int size;
        ArrayList arrayList = pendingIntents;
        if(arrayList != null){
            synchronized (arrayList){
                // Cleared under the queue lock so a start arriving now sees no running task and
                // begins a new one.
                updateTask = null;
                arrayList = pendingIntents;
                if(arrayList != null) {
                    size = arrayList.size();
                    if (size > 0) {
                        // No wakelock request here, since processing was already started for the
                        // earlier task.
                        startTask(false);
                    } else if(!destroyed){
                        serviceHelper.onProcessingFinished();
                    }
                }
            }
        }
    }

    public final void teardown(){
        super.onDestroy();
        if(pendingIntents != null){
            synchronized (pendingIntents){
                // Set under the same lock as the task-done check so the two cannot both finish
                // processing.
                destroyed = true;
                serviceHelper.onProcessingFinished();
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return provideBinder(intent);
    }

    @Override
    public final void onCreate(){
        setupEngine();
    }

    @Override
    public final void onDestroy(){
        teardown();
    }

    @Override
    public final int onStartCommand(Intent intent, final int flags, final int startId) {
        return handleStartCommand(intent, flags, startId);
    }
}
