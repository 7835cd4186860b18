/*
 * Base type for one homepage page, holding its id, view, station, cached current weather and
 * background photo. Subclasses override the empty hooks onReceiveGlobalData, refreshUI and
 * destroy, and isShowLowerBar returns false unless overridden. setUpNowcast maps nowcast data for
 * the page's station off the main thread and delivers the result to a NowcastSubscriber bound to
 * this page.
 */
package hko.homepage;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.location.utils.MyLocationUtils;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import nowcast.NowcastMapper;
import nowcast.NowcastSubscriber;

import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage.vo.HomepageStation;
import hko.messaging.nowcast.vo.Nowdata;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.Optional;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONTCPart2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomepagePage {
    public WeatherPhoto background;
    public LocspcCurrentWeather currentWeatherResult;
    public String id;
    public HomepageStation station;
    public View view;

    public HomepagePage(String id) {
        this.id = id;
    }

    /**
     * Restores the cached current weather and the background stored in preferences under this
     * page's id.
     */
    public HomepagePage(String id, PreferenceControl preferenceControl) {
        this(id);
        currentWeatherResult = LocspcCurrentWeather.getInstance(preferenceControl.getLocspcCurrentWeather(id));
        background = WeatherPhoto.getInstanceFromStorage(preferenceControl, id);
    }

    public WeatherPhoto getBackground() {
        return background;
    }

    @Nullable
    public LocspcCurrentWeather getCurrentWeatherResult() {
        return currentWeatherResult;
    }

    public String getId() {
        return id;
    }

    public HomepageStation getStation() {
        return station;
    }

    public View getView() {
        return view;
    }

    public boolean isShowLowerBar() {
        return false;
    }

    public void onReceiveGlobalData(Homepage2Activity activity, HomepageUIBuilder2 builder, LocalWeatherForecast lwf, NDaysForecast nDaysForecast, long ts, LunarDate lunarDate, TCFront tcWarnInfo, String prCurrWeatherInfoRes, String tcCurrWeatherRes, boolean showTCWarningStorm, JSONTCPart2 tcInfo, boolean includeTyphoonBulletin, Nowdata.nowcastproto nowcast) {
    }

    public void refreshUI() {

    }

    public void destroy() {

    }

    public void setBackground(WeatherPhoto background) {
        this.background = background;
    }

    public void setCurrentWeatherResult(LocspcCurrentWeather currentWeatherResult) {
        this.currentWeatherResult = currentWeatherResult;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStation(HomepageStation station) {
        this.station = station;
    }

    public void setUpNowcast(Homepage2Activity activity, @Nullable Nowdata.nowcastproto nowcast) {
        // station must be set through setStation before this call; otherwise this line throws a
        // NullPointerException.
        LatLng latLng = new LatLng(station.getLatitude(), station.getLongitude());
        String stationName = station.getStationName(activity.getPrefControl().getLanguage());
        MyLocation myLocation = MyLocationUtils.toHKLocation(activity.getLocalResourceReader(), latLng, stationName);
        // Observable.just rejects null in RxJava 2, so the nullable nowcast is wrapped in
        // Optional. Mapping runs on the io scheduler and the subscriber runs on the main thread.
        // The subscription is added to the activity's onCreateDisposable, so disposing that
        // composite cancels it.
        activity.onCreateDisposable.add(
                Observable.just(new Optional(nowcast))
                        .subscribeOn(Schedulers.io())
                        .map(new NowcastMapper(activity, myLocation, 0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NowcastSubscriber(this, activity, myLocation))
        );
    }

    public void setView(View view) {
        this.view = view;
    }
}
