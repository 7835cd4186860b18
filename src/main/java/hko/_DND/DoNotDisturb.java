package hko._DND;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import hko.CalleVo_v1_0.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.DelegatingActivityBase2;
import unnamed.DndSettingsFragment;
import unnamed.FragmentTransaction;
import unnamed.LocalizedStrings;
import unnamed.ProviderSettings;
import unnamed.SettingsStore;

public final class DoNotDisturb extends DelegatingActivityBase2 {
   public LocalizedStrings textResources;

   public DoNotDisturb() {
      super(7);
   }

   /**
    * Returns true only when DND is on and the current time lies strictly inside the start to end
    * window of today; any exception gives false.
    */
   public static boolean isWithinDndPeriod(SettingsStore settingsStore) {
      ProviderSettings settings = settingsStore.providerSettings;
      ProviderSettings timeSettings = settingsStore.providerSettings;
      if(settings.getBoolean2("is_DND_on", false)) {
         try {
            Calendar startCalendar = Calendar.getInstance();
            // The start defaults to 23:00 when no time is stored.
            startCalendar.set(Calendar.HOUR_OF_DAY, timeSettings.getInt2(23, "DND_starting_time_hour"));
            startCalendar.set(Calendar.MINUTE, timeSettings.getInt2(0, "DND_starting_time_minute"));
            startCalendar.set(Calendar.SECOND, 0);
            Date start = startCalendar.getTime();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(Calendar.HOUR_OF_DAY, settingsStore.getEndHour());
            endCalendar.set(Calendar.MINUTE, settingsStore.getEndMinute());
            endCalendar.set(Calendar.SECOND, 0);
            Date end = endCalendar.getTime();
            Date now = Calendar.getInstance().getTime();
            // Equal start and end means an empty period, so the method returns false.
            if(!start.equals(end)) {
               // Example: start 23:00 and end 07:00 puts start after end, so 23:30 and 06:00 are
               // inside and 12:00 is outside.
               if(start.after(end)) {
                  // The period runs past midnight
                  if(!now.after(start) && !now.before(end)) {
                     return false;
                  }
               } else {
                  // For a same-day window both bounds are exclusive, so times exactly at start or
                  // end are outside.
                  if(!now.after(start)) {
                     return false;
                  }

                  if(!now.before(end)) {
                     return false;
                  }
               }

               return true;
            }
         } catch (Exception e) {
            ;
         }
      }

      return false;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.base_fragment_container);
      this.pageTitle = this.textResources.get("dnd_setting_title_");
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Fragment fragment = fragmentManager.findFragmentById(R.id.fragment);
      // Reuses a DndSettingsFragment that the fragment manager already holds, for example after
      // recreation, and creates one otherwise.
      if(!(fragment instanceof DndSettingsFragment)) {
         fragment = new DndSettingsFragment();
      }

      FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
      // The fragment is added again even when it was found already attached.
      transaction.add(R.id.fragment, fragment, (String)null);
      transaction.commit();
   }
}
