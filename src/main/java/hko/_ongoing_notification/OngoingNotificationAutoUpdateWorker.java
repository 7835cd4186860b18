/*
 * Periodic WorkManager job that refreshes the ongoing instant-weather notification every 20
 * minutes while a network is connected. enqueueOrCancel schedules the job under the unique name
 * "INSTANT_WEATHER" when OngoingNotificationUpdateWorker reports the feature enabled. Otherwise it
 * removes the ongoing notification and cancels that work. Each run either updates the notification
 * itself or, within a minute of a push, hands off to the delayed one-time update.
 */
package hko._ongoing_notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import common.preference.PreferenceControl;

import hko.notification.NotificationUtils;

import unnamed.SettingsStore;

public final class OngoingNotificationAutoUpdateWorker extends Worker {
   /**
    * WorkManager's default factory only calls a (Context, WorkerParameters) constructor, so
    * instances of this worker must come from a factory that supplies this store.
    */
   public final SettingsStore settingsStore;

   public OngoingNotificationAutoUpdateWorker(Context context, WorkerParameters parameters, SettingsStore settingsStore) {
      super(context, parameters);
      this.settingsStore = settingsStore;
   }

   public static void enqueueOrCancel(Context context, SettingsStore settingsStore, boolean replace) {
      WorkManager workManager;
      try {
         workManager = WorkManager.getInstance(context);
      } catch (Exception e) {
         // If WorkManager cannot be obtained, nothing is scheduled or cancelled, and the
         // notification is left as it is.
         return;
      }

      try {
         if(OngoingNotificationUpdateWorker.isOngoingNotificationEnabled(settingsStore)) {
            NotificationUtils.createDefaultChannel(context);
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(OngoingNotificationAutoUpdateWorker.class, 20L, TimeUnit.MINUTES);
            // The work needs a connected network.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            builder.addTag("INSTANT_WEATHER");
            // CANCEL_AND_REENQUEUE replaces any existing schedule and restarts its period; UPDATE
            // keeps the existing schedule and updates its request.
            if(replace) {
               workManager.enqueueUniquePeriodicWork("INSTANT_WEATHER", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, builder.build());
               return;
            }

            workManager.enqueueUniquePeriodicWork("INSTANT_WEATHER", ExistingPeriodicWorkPolicy.UPDATE, builder.build());
            return;
         }
      } catch (Exception e) {
         // A failure while scheduling returns without falling into the cancel steps below.
         return;
      }

      // Reached only when the feature is disabled: the notification is removed first, then the
      // periodic work.
      try {
         NotificationManagerCompat.from(context).cancel((String)null, NotificationUtils.NOTIFICATION_ID_ONGOING);
      } catch (Exception e) {
         ;
      }

      try {
         workManager.cancelUniqueWork("INSTANT_WEATHER");
      } catch (Exception e) {
         return;
      }

   }

   @Override
   public final Result doWork() {
      // Failure is returned when the feature is disabled or the update throws; success only after
      // an update call returns.
      Result failure = Result.failure();

      try {
         if(OngoingNotificationUpdateWorker.isOngoingNotificationEnabled(settingsStore)) {
            Context context = getApplicationContext();
            // Right after a push it queues a separate one-time network update (spread over a
            // minute); otherwise it updates and redraws the notification at once.
            if(isRecentNotification(settingsStore)) {
               OngoingNotificationUpdateWorker.enqueueOneTimeUpdate(context);
            } else {
               new InstantWeatherLogic(context, new PreferenceControl(context)).updateInstantWeather(true, false);
            }

            return Result.success();
         }
      } catch (Exception e) {
         ;
      }

      return failure;
   }

   /**
    * True when the stored push time is at most 60000 ms before server time, e.g. server 100000 and
    * stamp 70000 gives true; a stamp later than server time, or any exception, gives false.
    */
   private static boolean isRecentNotification(SettingsStore settings) {
      try {
         long serverTime = settings.getServerTimeMillis();
         long notificationTime = settings.prefs.getLong("notification_timestamp_key");
         if(serverTime >= notificationTime && serverTime - notificationTime <= 60000) {
            return true;
         }
      } catch (Exception ignored) {
      }
      return false;
   }
}
