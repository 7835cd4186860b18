/*
 * Touch listener that turns a quick tap into opening a station. On down it records the time and
 * position; on up it checks the distance and duration, then calls openArwfStation on the target,
 * cast by type to one of two fragment classes. It returns false in every case, so other handlers
 * still receive the events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TapClickListener implements View.OnTouchListener {
   public final int type;
   public final SearchHistoryHolder target;
   public final long touchSlop;
   public float downX;
   public float downY;
   public long downTime;

   public TapClickListener(SearchHistoryHolder target, Context context, int type) {
      this.type = type;
      this.target = target;
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      SearchHistoryHolder target;
      switch(event.getAction()) {
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions are ignored.
      case 0:
         this.downTime = event.getEventTime();
         this.downX = event.getX();
         this.downY = event.getY();
         return false;
      case 1:
         // With a slop of 8, lifting 5 px away 80 ms after down opens the station; lifting 150 ms
         // after down does not.
         float distanceX = Math.abs(this.downX - event.getX());
         float distanceY = Math.abs(this.downY - event.getY());
         float slop = this.touchSlop;
         // A short press that stays within the touch slop counts as a tap
         if (distanceX <= slop && distanceY <= slop && event.getEventTime() - this.downTime <= 100L) {
            // Type 0 treats the target as an ArwfFragment; any other value treats it as an
            // AutoForecastFragment.
            switch(this.type) {
            case 0:
               target = this.target;
               ((ArwfFragment)target).openArwfStation();
               return false;
            default:
               target = this.target;
               ((AutoForecastFragment)target).openArwfStation();
            }

            return false;
         }
      default:
         return false;
      }
   }
}
