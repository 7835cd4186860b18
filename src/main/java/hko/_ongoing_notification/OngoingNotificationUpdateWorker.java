package hko._ongoing_notification;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AlertDialogBuilder;
import unnamed.AppHelpers;
import unnamed.ConstraintDefaults;
import unnamed.Constraints;
import unnamed.EmptySets;
import unnamed.FailureResult;
import unnamed.Lists;
import unnamed.NetworkType;
import unnamed.OneTimeWorkRequestBuilder;
import unnamed.OngoingNotificationBuilder;
import unnamed.SettingsStore;
import unnamed.WorkRequest;
import unnamed.WorkRequestBuilderBase;
import unnamed.WorkResult;

public final class OngoingNotificationUpdateWorker extends Worker {
   public final SettingsStore dependencies;

   public OngoingNotificationUpdateWorker(Context context, WorkerParameters parameters, SettingsStore dependencies) {
      super(context, parameters);
      this.dependencies = dependencies;
   }

   /**
    * True only when the feature is available and the user switch is on; an exception counts as
    * disabled.
    */
   public static boolean isOngoingNotificationEnabled(SettingsStore settingsStore) {
      try {
         if(AlertDialogBuilder.isAvailable(settingsStore) && settingsStore.providerSettings.getBoolean2("ongoing_notification_on_off", false)) {
            return true;
         }
      } catch (Exception e) {
         ;
      }

      return false;
   }

   /**
    * Queues one network-constrained update under a unique name. Any failure is swallowed, so
    * callers cannot tell whether the work was queued.
    */
   public static void enqueueOneTimeUpdate(Context context) {
      try {
         WorkRequestBuilderBase builder = new OneTimeWorkRequestBuilder(OngoingNotificationUpdateWorker.class);
         int defaultFlags = ConstraintDefaults.defaultFlags;
         LinkedHashSet triggers = new LinkedHashSet<>();
         NetworkType networkType = NetworkType.CONNECTED;
         ConstraintDefaults networkRequest = new ConstraintDefaults(null);
         Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptySets.EMPTY;
         Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers);
         builder.workSpec.constraints = constraints;
         // The tag and unique name end in a space; code that looks this work up must use the exact
         // same string.
         builder.tags.add("INSTANT_WEATHER_ONCE ");
         // Random delay of up to one minute
         WorkRequestBuilderBase delayedBuilder = (OneTimeWorkRequestBuilder)builder.setInitialDelay(new SecureRandom().nextInt(60000));
         AppHelpers.getWorkManager(context).enqueueUniqueWork("INSTANT_WEATHER_ONCE ", (WorkRequest)delayedBuilder.build());
      } catch (Exception e) {
         ;
      }
   }

   @Override
   public final WorkResult doWork() {
      // Returns failure when the feature is disabled or the notification cannot be shown.
      FailureResult failure = new FailureResult();

      try {
         if(isOngoingNotificationEnabled(this.dependencies)) {
            Context context = this.mAppContext;
            (new OngoingNotificationBuilder(context)).show();
            return WorkResult.success();
         }
      } catch (Exception e) {
         ;
      }

      return failure;
   }
}
