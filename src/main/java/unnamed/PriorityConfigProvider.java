/*
 * Supplies one of two objects chosen by kind. Kind 0 gives a new single-thread executor wrapper on
 * every call. Any other kind gives an upload schedule that maps each priority to a config value.
 * DEFAULT and HIGHEST get no flags and first values 30000 and 1000; VERY_LOW gets a device-idle
 * flag and 86400000 for both values. The schedule is built only when the map covers every
 * UploadPriority constant; otherwise the not-all-priorities error helper is called and schedule
 * stays null.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class PriorityConfigProvider implements ResultSource {
   public final int kind;

   public PriorityConfigProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return new MainExecutor(Executors.newSingleThreadExecutor(), 1);
         default: {
            SharedHelper sharedHelper = new SharedHelper();
            HashMap configs = new HashMap<>();
            Set flags = Collections.EMPTY_SET;
            UploadSchedule schedule = null;
            if (flags != null) {
               ConfigValue defaultConfig = new ConfigValue(30000L, 86400000L, flags);
               configs.put(UploadPriority.DEFAULT, defaultConfig);
               if (flags != null) {
                  ConfigValue highestConfig = new ConfigValue(1000L, 86400000L, flags);
                  configs.put(UploadPriority.HIGHEST, highestConfig);
                  if (flags != null) {
                     ScheduleFlag[] idleFlags = {ScheduleFlag.DEVICE_IDLE};
                     // The idle flag set is wrapped unmodifiable so the config cannot alter it.
                     Set veryLowFlags = DesugarCollections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                     if (veryLowFlags != null) {
                        ConfigValue veryLowConfig = new ConfigValue(86400000L, 86400000L, veryLowFlags);
                        configs.put(UploadPriority.VERY_LOW, veryLowConfig);
                        // This counts configured keys against the enum constant count, so adding
                        // an UploadPriority constant without a config here makes this branch fail.
                        if (configs.keySet().size() >= UploadPriority.values().length) {
                           new HashMap<>();
                           schedule = new UploadSchedule(sharedHelper, configs);
                        } else {
                           ErrorThrowingHelper.throwIllegalStateSimple("Not all priorities have been configured");
                        }
                     } else {
                        SharedFunctions.reportNull("Null flags");
                     }
                  } else {
                     SharedFunctions.reportNull("Null flags");
                  }
               } else {
                  SharedFunctions.reportNull("Null flags");
               }
            } else {
               SharedFunctions.reportNull("Null flags");
            }
            return schedule;
         }
      }
   }
}
