package hko._ongoing_notification;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AppHelpers;
import unnamed.ConstraintDefaults;
import unnamed.Constraints;
import unnamed.EmptySets;
import unnamed.ExistingPeriodicWorkPolicy;
import unnamed.FailureResult;
import unnamed.ForecastLoader;
import unnamed.Lists;
import unnamed.NetworkType;
import unnamed.NotificationHelper;
import unnamed.OngoingNotificationBuilder;
import unnamed.PeriodicWorkRequest;
import unnamed.PeriodicWorkRequestBuilder;
import unnamed.SettingsStore;
import unnamed.WorkManagerDatabase;
import unnamed.WorkRequestBuilderBase;
import unnamed.WorkResult;

public final class OngoingNotificationAutoUpdateWorker extends Worker {
   public final SettingsStore dependencies;

   public OngoingNotificationAutoUpdateWorker(Context context, WorkerParameters parameters, SettingsStore dependencies) {
      super(context, parameters);
      this.dependencies = dependencies;
   }

   /**
    * With the ongoing notification enabled, schedules a 20-minute periodic update under the unique
    * name "INSTANT_WEATHER". Otherwise it cancels the notification with id 10004 and the periodic
    * work. It returns quietly when WorkManager cannot be obtained.
    */
   public static void enqueueOrCancel(Context context, SettingsStore settingsStore, boolean replace) {
      WorkManagerDatabase workManager;
      try {
         workManager = AppHelpers.getWorkManager(context);
      } catch (Exception e) {
         return;
      }

      try {
         if(OngoingNotificationUpdateWorker.isOngoingNotificationEnabled(settingsStore)) {
            // The channel is created before the work is enqueued, so the first run can post the
            // notification.
            OngoingNotificationBuilder.createChannel(context);
            Class<OngoingNotificationAutoUpdateWorker> workerClass = OngoingNotificationAutoUpdateWorker.class;
            TimeUnit unit = TimeUnit.MINUTES;
            WorkRequestBuilderBase builder = new PeriodicWorkRequestBuilder(workerClass, 20L, unit);
            int defaultFlags = ConstraintDefaults.defaultFlags;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            ConstraintDefaults networkRequest = new ConstraintDefaults(null);
            // Content triggers are only set from API 24; earlier versions get an empty set.
            Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptySets.EMPTY;
            // The work needs a connected network; the -1 values leave the content trigger delays
            // unset.
            Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers);
            builder.workSpec.constraints = constraints;
            builder.tags.add("INSTANT_WEATHER");
            // CANCEL_AND_REENQUEUE restarts the schedule; UPDATE keeps the existing schedule and
            // only changes the request.
            if(replace) {
               workManager.enqueueUnique("INSTANT_WEATHER", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, (PeriodicWorkRequest)builder.build());
               return;
            }

            workManager.enqueueUnique("INSTANT_WEATHER", ExistingPeriodicWorkPolicy.UPDATE, (PeriodicWorkRequest)builder.build());
            return;
         }
      } catch (Exception e) {
         return;
      }

      // The notification is cancelled in its own try block so that a failure there still lets the
      // periodic work be cancelled.
      try {
         (new NotificationHelper(context)).notificationManager.cancel((String)null, 10004);
      } catch (Exception e) {
         ;
      }

      try {
         workManager.cancelUnique("INSTANT_WEATHER");
      } catch (Exception e) {
         return;
      }

   }

   @Override
   public final WorkResult doWork() {
      SettingsStore settingsStore = this.dependencies;
      FailureResult failure = new FailureResult();

      try {
         if(OngoingNotificationUpdateWorker.isOngoingNotificationEnabled(settingsStore)) {
            Context context = this.mAppContext;
            // Depending on the settings, it either queues a separate one-time network update or
            // redraws the notification at once.
            if(ForecastLoader.shouldUseOneTimeUpdate(settingsStore)) {
               OngoingNotificationUpdateWorker.enqueueOneTimeUpdate(context);
            } else {
               (new OngoingNotificationBuilder(context)).show();
            }

            return WorkResult.success();
         }
      } catch (Exception e) {
         ;
      }

      return failure;
   }
}
