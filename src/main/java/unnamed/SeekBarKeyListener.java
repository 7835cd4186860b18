/*
 * A key listener that forwards key-down events from the preference row to its seek bar view. Other
 * actions, keys the check rejects, and a missing bar all return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

public final class SeekBarKeyListener implements View.OnKeyListener {

      public final  SeekBarPreference preference;

      public SeekBarKeyListener( SeekBarPreference preference) {
         this.preference = preference;
      }

      @Override
      public final boolean onKey( View v,  int keyCode, KeyEvent event) {
         // Action 0 is KeyEvent.ACTION_DOWN, so key-up events are never forwarded.
         if (event.getAction() == 0) {
            SeekBarPreference preference = this.preference;
            // Left/right only move the bar when adjustable; center and enter are never forwarded.
            if ((preference.Z || keyCode != 21 && keyCode != 22) && keyCode != 23 && keyCode != 66) {
               View seekBar = preference.X;
               // If the seek bar view is not set, the key is reported as unhandled.
               if (seekBar != null) {
                  return seekBar.onKeyDown(keyCode, event);
               }
            }
         }
         return false;
      }
   }
