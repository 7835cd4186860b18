/*
 * Shows current conditions for one station on the homepage. The constructor inflates the
 * current-info layout and fills in the date and time from stored preferences. onReceiveGlobalData
 * redraws the shared sections (warnings, shortcuts, typhoon, earthquake, tsunami, cards) and then
 * starts a DownloadDataAsyncTask. That task works in the background: it resolves a location name,
 * then downloads current weather, the weather photo and the UV index, and caches them in
 * preferences under the page id. It then downloads the forecast. Progress pass 4 draws the weather
 * info, pass 5 sets up the nowcast, and onPostExecute applies the forecast and calls the
 * activity's countDown.
 */
package hko.homepage;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.component.ResponsiveScrollView;
import hko._tc_track.vo.tcfront.TCFront;
import hko.homepage.vo.HomepageStation;
import hko.messaging.nowcast.vo.Nowdata;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.Warning;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.vo.jsoncontent.JSONTCPart2;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class StationLocspcHomepagePage extends StationHomePage {

    /**
     * Takes two PreferenceControl arguments. prefController goes only to the UI builder, while
     * prefControl goes to the superclass and supplies the time difference and lunar date string
     * used below.
     */
    public StationLocspcHomepagePage(
            Homepage2Activity context,
            String id,
            LayoutInflater layoutInflater,
            HomepageStation station,
            PreferenceControl prefController,
            PreferenceControl prefControl,
            LocalResourceReader localResourceReader) {
        super(context, id, prefControl);

        this.view = layoutInflater.inflate(R.layout.homepage_current_info,null);
        this.id = id;
        this.station = station;

        HomepageUIBuilder2 homepageUIBuilder = new HomepageUIBuilder2(prefController, localResourceReader);
        // Fills date and time from stored values as soon as the page is built, so the header has
        // content without waiting for onReceiveGlobalData.
        homepageUIBuilder.setupDateAndTime(context, view, prefControl.getTimeDifference(), HomePageParser.parseLunarDate(prefControl.getLunarDateString()));
    }

    @Override
    public boolean isShowLowerBar() {

        if (view != null) {
            // lower up bar
            ResponsiveScrollView sv = view.findViewById(R.id.scrollview);
            // The lower bar shows only while the scroll view is less than 150 pixels from the top.
            // Without a view it stays hidden.
            return sv.getScrollY() < 150.0F;
        }
        return false;
    }

    @Override
    public void onReceiveGlobalData(
            Homepage2Activity context,
            HomepageUIBuilder2 homepageUIBuilder,
            @Nullable LocalWeatherForecast localWeatherForecast,
            NDaysForecast nDaysForecast,
            long timeDifference,
            LunarDate lunarDate,
            TCFront tcFront,
            String mainImagePath,
            String archiveImagePath,
            boolean disableOCUISetup,
            JSONTCPart2 jsonTCPart2,
            boolean updateOCUI,
            Nowdata.nowcastproto nowcastProto) {
        // Any exception in the UI setup is swallowed, so the download task below is still started.
        try {
            if (context != null && view != null) {
                PreferenceControl prefControl = context.getPrefControl();

                String warnStr = prefControl.getWarningDownloadString();
                // One parsed warning list feeds both the warning section and the typhoon section,
                // so both show the same stored warning string.
                List<Warning> currentWarningList = HomePageParser.parseWarningList(context, warnStr);

                // date and time
                homepageUIBuilder.setupDateAndTime(context, view, timeDifference, lunarDate);

                // warning list
                homepageUIBuilder.setupWarningList(context, view, currentWarningList);

                // common in-page shortcut
                homepageUIBuilder.setupInPageShortcut(context, view, mainImagePath, archiveImagePath, tcFront, disableOCUISetup, this, updateOCUI);

                // typhoon in hong kong
                homepageUIBuilder.setupTCPart2(view, jsonTCPart2, currentWarningList, this);

                // Locally Felt Earthquake
                homepageUIBuilder.setLocallyFeltEq(context, this);

                // tsunami info
                homepageUIBuilder.setTsunamiInfo(this);

                homepageUIBuilder.setupAHKO(context, this);

                homepageUIBuilder.setupCard(context, this);
            }

        } catch (Exception ignore){}

        // A new download task starts on every call that has a context, even when the view is null.
        if (context != null) {
            new DownloadDataAsyncTask(context, this, nowcastProto).execute();
        }
    }

    /**
     * Downloads and caches this page's data off the UI thread, then draws it through progress
     * passes. The activity is held weakly, and each step checks it, so a closed activity is not
     * kept alive by the task.
     */
    public static class DownloadDataAsyncTask extends AsyncTask<Void, Integer, Void> {

        public WeakReference<Homepage2Activity> activityRef;
        public StationLocspcHomepagePage page;
        public Boolean isCurrent = false;
        public HomepageUIBuilder2 uiBuilder;
        public Nowdata.nowcastproto nowcast;

        public DownloadDataAsyncTask(Homepage2Activity context, StationLocspcHomepagePage page,
                              Nowdata.nowcastproto nowcast) {
            this.activityRef = new WeakReference<>(context);
            this.page = page;
            uiBuilder = new HomepageUIBuilder2(context);
            // The page whose id is "Current" looks its name up from coordinates. Every other page
            // uses the station's stored name for the current language.
            if("Current".equals(page.id)){
                isCurrent = true;
            }
            this.nowcast = nowcast;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... arg0) {
            Homepage2Activity context = activityRef.get();
            // If the activity has been collected, nothing is downloaded and no progress is
            // published, but onPostExecute still runs.
            if(context == null || page == null){
                return null;
            }

            PreferenceControl prefControl = context.getPrefControl();

            LocalResourceReader localResourceReader = context.getLocalResourceReader();

            DownloadHelper downloadHelper = new DownloadHelper(context, prefControl);

            // Current Weather
            try {
                LatLng latlng = new LatLng(page.getStation().getLatitude(), page.getStation().getLongitude());
                String lang = prefControl.getLanguage();
                page.getStation().setLang(lang);
                String locationName;
                if (isCurrent) {
                    locationName = downloadHelper.downloadLocationNameMap(latlng);
                }
                else {
                    locationName = page.getStation().getStationName(lang);
                }
                // Covers a failed or empty lookup or a missing stored name: for example, an empty
                // string from downloadLocationNameMap gives the "outside_hk_default_name_"
                // resource text.
                if (StringUtils.isEmpty(locationName)) {
                    locationName = localResourceReader.getResString("outside_hk_default_name_");
                }
                JSONLocspcCurrentWeather j = downloadHelper.downloadAWSWeather(latlng, false, locationName);
                LocspcCurrentWeather weatherInfo = new LocspcCurrentWeather(j);

                weatherInfo.setDisplayLocationIcon(false);
                weatherInfo.setLocationName(locationName);
                // The resolved name is written back to the station for this language, so later
                // reads of getStationName return it.
                page.getStation().setStationName(lang, locationName);
                // Stored on the page because the UV step reads it back and the pass-4 UI update
                // draws it.
                page.setCurrentWeatherResult(weatherInfo);

                // Weather photo
                page.setBackground(downloadHelper.downloadWeatherPhotoData(page.getStation().getPhotoStationCode()));
                MyLog.d("homepage download", "prefControl.getOutsideHK():" + prefControl.isOutsideHK());
            }
            catch(Exception e) {
                MyLog.e("MY_OB_DEBUG", "", e);
            }
            // Each step has its own try/catch, so a failed weather download still lets UV, caching
            // and forecast run. Passes 2 and 3 hit the default branch of onProgressUpdate and
            // change nothing.
            publishProgress(2);

            // UV Index
            try {
                // If the current-weather step failed, this gets whatever result the page held
                // before.
                LocspcCurrentWeather weatherInfo = downloadHelper.downloadUV(page.getCurrentWeatherResult());
                page.setCurrentWeatherResult(weatherInfo);
            }
            catch(Exception e) {
                MyLog.e("MY_OB_DEBUG", "", e);
            }
            publishProgress(3);

            // Cache the data
            publishProgress(4);
            // Pass 4 is published before caching, so the weather UI is drawn on the UI thread
            // while these writes run. The results are cached as JSON keyed by page id, and only
            // when non-null.
            try {
                LocspcCurrentWeather jsonSimpleObject = page.getCurrentWeatherResult();
                if (jsonSimpleObject != null) {
                    prefControl.setLocspcCurrentWeather(page.getId(), jsonSimpleObject.toJson());
                }
            }
            catch (Exception e) {
                MyLog.e("MY_OB_DEBUG", "", e);
            }

            try {
                WeatherPhoto jsonSimpleObject = page.getBackground();
                if (jsonSimpleObject != null) {
                    prefControl.setWeatherPhoto(page.getId(), jsonSimpleObject.toJson());
                }
            }
            catch (Exception e) {
                MyLog.e("MY_OB_DEBUG", "", e);
            }

            // Forecast
            try {
                // Only downloads the forecast into the page; it is drawn later by updateOCF in
                // onPostExecute.
                HomepageUtils.downloadOCF(context, page);
            }
            catch(Exception e) {
                MyLog.e("MY_OB_DEBUG", "", e);
            }

            // Pass 5 sets up the nowcast with the proto captured in the constructor.
            publishProgress(5);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            Homepage2Activity context = activityRef.get();
            if(context != null){
                try {
                    HomepageUtils.updateOCF(context, page);
                }
                catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
                finally {
                    // In finally, so the activity's countdown drops even when updateOCF throws. It
                    // is skipped only when the activity is gone.
                    context.countDown();
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... params) {

            super.onProgressUpdate(params);

            Homepage2Activity context = activityRef.get();
            if(context != null && page != null && page.getView() != null) {

                try {
                    int passNum = params[0];
                    switch (passNum) {
                        case 4:
                            // The display time passed is the moment this pass runs, not a time
                            // taken from the downloaded data.
                            uiBuilder.setupWeatherInfo(context, page.getView(), page.getCurrentWeatherResult(), new Date(), true );
                            break;
                        case 5:
                            page.setUpNowcast(context, nowcast);
                            break;
                        default:
                            break;
                    }

                }
                catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "DownloadAsyncTask.onProgressUpdate", e);
                }
            }
        }
    }
}
