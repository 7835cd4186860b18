/*
 * Base for homepage weather cards: each has a fixed label, optional weather, photo and view, and a
 * bind method that subclasses supply to fill the card from the activity and forecast data.
 */
package unnamed;

import android.view.View;

import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage.Homepage2Activity;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONTCPart2;

public abstract class WeatherCardBase {
   public final String label;
   public LocspcCurrentWeather currentWeather;
   public WeatherPhoto photo;
   public View view;

   public WeatherCardBase(String label) {
      this.label = label;
   }

   public abstract void bind(Homepage2Activity activity, HomepageViewBinder binder, long timestamp, LunarDate lunarDate, TCFront tcFront, String primaryText, String secondaryText, boolean primaryFlag, JSONTCPart2 tcPart2, boolean secondaryFlag);

   /**
    * Cards are full-size unless a subclass overrides this.
    */
   public boolean isCompact() {
      return false;
   }
}
