/*
 * One-time job that refreshes the ongoing instant-weather notification, plus the enabled check
 * that both notification workers use. enqueueOneTimeUpdate queues the job under a unique name with
 * a random delay of up to one minute. doWork checks again that the feature is enabled before
 * running the update.
 */
package hko._ongoing_notification;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import common.CommonLogic;
import common.preference.PreferenceControl;

import unnamed.SettingsStore;

public final class OngoingNotificationUpdateWorker extends Worker {
   public final SettingsStore settingsStore;

   public OngoingNotificationUpdateWorker(Context context, WorkerParameters parameters, SettingsStore settingsStore) {
      super(context, parameters);
      this.settingsStore = settingsStore;
   }

   /**
    * Enabled means the agreement has been accepted and the "ongoing_notification_on_off"
    * preference is true, which defaults to false; any exception counts as disabled.
    */
   public static boolean isOngoingNotificationEnabled(SettingsStore settingsStore) {
      try {
         if(CommonLogic.isAgreementAccepted(new PreferenceControl(settingsStore.context)) && settingsStore.prefs.getBoolean("ongoing_notification_on_off", false)) {
            return true;
         }
      } catch (Exception e) {
         ;
      }

      return false;
   }

   public static void enqueueOneTimeUpdate(Context context) {
      try {
         OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(OngoingNotificationUpdateWorker.class);
         Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
         builder.setConstraints(constraints);
         // The tag and the unique name both end in a space, so any lookup or cancel must use
         // exactly this string.
         builder.addTag("INSTANT_WEATHER_ONCE ");
         // Random delay of up to one minute
         builder.setInitialDelay(new SecureRandom().nextInt(60000), TimeUnit.MILLISECONDS);
         // REPLACE cancels a still-pending request, so several calls in a row collapse into a
         // single update.
         WorkManager.getInstance(context).enqueueUniqueWork("INSTANT_WEATHER_ONCE ", ExistingWorkPolicy.REPLACE, builder.build());
      } catch (Exception e) {
         ;
      }
   }

   @Override
   public final Result doWork() {
      Result failure = Result.failure();

      try {
         // Checked again at run time, since the setting or the agreement may have changed during
         // the delay.
         if(isOngoingNotificationEnabled(this.settingsStore)) {
            Context context = getApplicationContext();
            new InstantWeatherLogic(context, new PreferenceControl(context)).updateInstantWeather(true, false);
            return Result.success();
         }
      } catch (Exception e) {
         ;
      }

      return failure;
   }
}
