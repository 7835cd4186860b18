/*
 * Homepage page for the "LWF" id, the same string the Edit tab filters out. It inflates the local
 * weather forecast layout, reports that the lower bar is shown, and fills the layout from the
 * local weather forecast alone when global data arrives.
 */
package hko.homepage;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;

import hko.CalleVo_v1_0.R;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.TropicalCyclone;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.Date;
import java.util.List;

public class LWFHomepagePage extends HomepagePage {
    public LWFHomepagePage(LayoutInflater inflater) {
        super("LWF");
        view = inflater.inflate(R.layout.homepage_local_weather_forecast, null);
    }

    @Override
    public boolean isShowLowerBar() {
        return true;
    }

    @Override
    public void onReceiveGlobalData(FragmentActivity act,
                                    HomepageUIBuilder2 uiBuilder,
                                    LocalWeatherForecast localWeatherForecast,
                                    NDaysForecast daysForecast,
                                    Date hkoTime,
                                    LunarDate lunarDate,
                                    List<TropicalCyclone> tcList,
                                    String specialWeatherTips,
                                    String nuclearAlert,
                                    boolean isYoutubeNew,
                                    JSONTCPart2 part2,
                                    HKOAnnouncement ahko) {
        // Of all the global data, only localWeatherForecast is used, passed with false as the
        // third argument.
        uiBuilder.setupLWFLayout(view, localWeatherForecast, false);
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
    }
}
