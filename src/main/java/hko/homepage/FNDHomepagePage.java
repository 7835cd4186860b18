/*
 * Homepage page for the "wohk" id, the same string the station picker stores. It inflates the
 * nine-day forecast layout and, of all the global data it receives, passes only the days forecast
 * to HomepageUIBuilder2.setupNdaysLayout.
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

public class FNDHomepagePage extends HomepagePage {
    public FNDHomepagePage(LayoutInflater inflater) {
        super("wohk");
        view = inflater.inflate(R.layout.homepage_9days_forecast, null);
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
        // Only daysForecast is used, and null is given as the last argument; the other parameters
        // are ignored.
        uiBuilder.setupNdaysLayout(act, view, daysForecast, null);
    }

    /**
     * Adds nothing beyond the superclass refresh.
     */
    @Override
    public void refreshUI() {
        super.refreshUI();
    }
}
