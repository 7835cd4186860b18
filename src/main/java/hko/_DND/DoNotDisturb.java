/*
 * Decides whether Do Not Disturb is in effect right now, and hosts the screen for its settings.
 * isDND builds today's start and end times from the stored hour and minute and compares them with
 * the current time. It handles a window that wraps past midnight, and any failure counts as not in
 * effect. onCreate shows the DoNotDisturbPreferenceFragment in the base fragment container.
 */
package hko._DND;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoPreferenceActivity;
import hko.CalleVo_v1_0.R;

import java.util.Calendar;
import java.util.Date;

public final class DoNotDisturb extends CalleVoPreferenceActivity {

   /**
    * Returns true only when the switch is on, the start and end Dates differ, and now lies inside
    * the window; every other path ends at the final return false.
    */
   public static boolean isDND(Context context) {
      PreferenceControl prefControl = new PreferenceControl(context);
      if(prefControl.getIsDndOn()) {
         try {
            // Both ends take today's date and are set to the stored hour and minute with zero
            // seconds, so only the time of day decides the result.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.HOUR_OF_DAY, prefControl.getDndStartingTimeHour());
            startCalendar.set(Calendar.MINUTE, prefControl.getDndStartingTimeMinute());
            startCalendar.set(Calendar.SECOND, 0);
            Date start = startCalendar.getTime();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(Calendar.HOUR_OF_DAY, prefControl.getDndEndingTimeHour());
            endCalendar.set(Calendar.MINUTE, prefControl.getDndEndingTimeMinute());
            endCalendar.set(Calendar.SECOND, 0);
            Date end = endCalendar.getTime();
            Date now = Calendar.getInstance().getTime();
            if(!start.equals(end)) {
               // Wrapping window, e.g. 23:00 to 07:00: at 02:00 now is before end, so true; at
               // 12:00 it is neither after start nor before end, so false.
               if(start.after(end)) {
                  // The period runs past midnight
                  if(!now.after(start) && !now.before(end)) {
                     return false;
                  }
               } else {
                  // A non-wrapping window needs now strictly after start and strictly before end,
                  // e.g. 13:00 to 14:00 gives true at 13:30 and false at 14:00:30.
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
            // Any exception from the preference reads or the date work falls through to false.
            ;
         }
      }

      return false;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.base_fragment_container);
      this.pageName = this.localResReader.getResString("dnd_setting_title_");
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Fragment fragment = fragmentManager.findFragmentById(R.id.fragment);
      // Reuses a DoNotDisturbPreferenceFragment that the fragment manager already holds, for example after
      // recreation, and creates one otherwise.
      if(!(fragment instanceof DoNotDisturbPreferenceFragment)) {
         fragment = new DoNotDisturbPreferenceFragment();
      }

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // A fragment found already attached is kept as it is; only a new one is added.
      if(!fragment.isAdded()) transaction.add(R.id.fragment, fragment, (String)null);
      transaction.commit();
   }
}
