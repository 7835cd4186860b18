/*
 * Homepage page for the device's current location, always using the id "Current". The constructor
 * seeds the station with coordinates from preferences and inflates the current-info layout. It
 * also signals the activity when the lower layout height is measured and draws the date.
 * onReceiveGlobalData redraws the shared cards from global data and then starts
 * DownloadDataAsyncTask. That task locates the device and downloads current weather, UV, photo
 * metadata and the OCF chart in the background. It stores the results in preferences and publishes
 * progress steps, which the UI thread turns into the weather and nowcast sections. When the task
 * finishes, it rebuilds the OCF card and calls the activity's countDown.
 */
package hko.homepage;

import android.os.AsyncTask;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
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

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class SelfDefinedLocspcHomepagePage extends StationHomePage {
    /**
     * Two preference controls are taken. Coordinates and the date builder use prefController,
     * while the super call, time difference and lunar date use prefControl.
     */
    public SelfDefinedLocspcHomepagePage(
            final Homepage2Activity activity,
            final LayoutInflater inflater,
            final PreferenceControl prefController,
            final PreferenceControl prefControl,
            final LocalResourceReader localResReader) {

        super(activity, "Current", prefControl);

        // The station starts from the coordinates held in preferences; DownloadDataAsyncTask later
        // overwrites them with the located position.
        station = new HomepageStation();
        station.setId("Current");
        final LatLng latLng = prefController.getLatLng();
        station.setLatitude(latLng.latitude);
        station.setLongitude(latLng.longitude);

        // The layout is inflated with a null parent and must exist before
        // measureLowerLayoutHeight, which looks up child views inside it.
        view = inflater.inflate(R.layout.homepage_current_info, null);

        // Each emitted value is ignored; the subscriber only pushes true to the activity's
        // lower-layout-measured stream.
        activity.compositeDisposable.add(
                measureLowerLayoutHeight(activity)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(@NonNull Integer integer) throws Exception {
                                activity.getOnLowerLayoutMeasured()
                                        .onNext(true);
                            }
                        })
        );

        final HomepageUIBuilder2 builder = new HomepageUIBuilder2(prefController, localResReader);
        builder.setupDateAndTime(activity,
                view,
                prefControl.getTimeDifference(),
                HomePageParser.parseLunarDate(prefControl.getLunarDateString()));
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
    }

    @Override
    public boolean isShowLowerBar() {
        // The lower bar shows only while the scroll view is less than 150 pixels from the top: 149
        // shows it and 150 hides it.
        return view != null
                && ((ResponsiveScrollView) view.findViewById(R.id.scrollview)).getScrollY() < 150;
    }

    @Override
    public void onReceiveGlobalData(
            Homepage2Activity activity, HomepageUIBuilder2 homepageUIBuilder,
            @Nullable LocalWeatherForecast localWeatherForecast, NDaysForecast nDaysForecast,
            long timeDiff, LunarDate lunarDate, TCFront tropicalCycloneData,
            String internationalReleasePartSummary, String domesticReleasePartSummary,
            boolean isAHKOReleased, JSONTCPart2 tcPart2, boolean isAHKOCardExpanded, Nowdata.nowcastproto nowcastData) {
        if (activity == null) {
            return;
        }
        // Any failure while rebuilding the cards is ignored so the download below still starts.
        try {
            if (view != null) {
                // Warnings are parsed fresh from the stored download string, and the same list
                // feeds both the warning section and the TC part 2 card.
                final List<Warning> warningList = HomePageParser.parseWarningList(
                        activity,
                        activity.getPrefControl().getWarningDownloadString());
                homepageUIBuilder.setupDateAndTime(activity, view, timeDiff, lunarDate);
                homepageUIBuilder.setupWarningList(activity, view, warningList);

                homepageUIBuilder.setupInPageShortcut(
                        activity,
                        view,
                        internationalReleasePartSummary,
                        domesticReleasePartSummary,
                        tropicalCycloneData,
                        isAHKOReleased,
                        this,
                        isAHKOCardExpanded);

                homepageUIBuilder.setupTCPart2(view, tcPart2, warningList, this);
                homepageUIBuilder.setLocallyFeltEq(activity, this);
                homepageUIBuilder.setTsunamiInfo(this);
                homepageUIBuilder.setupAHKO(activity, this);
                homepageUIBuilder.setupCard(activity, this);
            }

        } catch (Exception ignored) {
        }

        // Started even when the view is null or card setup threw, so the weather download and the
        // activity's countDown still happen.
        new DownloadDataAsyncTask(
                activity, this, nowcastData
        ).execute();
    }

    /**
     * Static nested task that holds the activity through a WeakReference, so each step checks that
     * the activity still exists before using it.
     */
    public static class DownloadDataAsyncTask extends AsyncTask<Void, Integer, Void> {

        public WeakReference<Homepage2Activity> activityRef;
        public SelfDefinedLocspcHomepagePage page;
        public JSONLocspcCurrentWeather weatherResult;
        /**
         * True only for the page with id "Current"; the station name then comes from the device
         * location rather than the station's stored name.
         */
        public Boolean isCurrentLocation = false;
        public Nowdata.nowcastproto nowcastData;

        public DownloadDataAsyncTask(Homepage2Activity activity, SelfDefinedLocspcHomepagePage page, Nowdata.nowcastproto nowcastData) {

            this.activityRef = new WeakReference<>(activity);
            this.page = page;

            if ("Current".equals(page.id)) {
                isCurrentLocation = true;
            }
            this.nowcastData = nowcastData;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... args) {
            // Stops at once if the activity has already been collected.
            final Homepage2Activity activity = activityRef.get();
            if (activity == null || page == null) {
                return null;
            }

            final PreferenceControl prefControl = activity.prefControl;
            final LocalResourceReader localResReader = activity.getLocalResourceReader();
            final DownloadHelper dataDownloader = new DownloadHelper(
                    activity,
                    prefControl
            );
            // download of weather data and weather photo
            try {
                // The located position overwrites the station coordinates before the weather
                // request, so the download uses the device's position.
                final MyLocation myLocation = new MyLocationManager(activity).getLocation();
                final LatLng latLng = myLocation.getGoogleLatLng();
                page.station.setLatitude(latLng.latitude);
                page.station.setLongitude(latLng.longitude);

                final String lang = prefControl.getLanguage();
                String stationName;
                if (isCurrentLocation) {
                    stationName = myLocation.getLocationName(prefControl);
                } else {
                    stationName =  page.getStation().getStationName(lang);
                }
                // An empty name from either source is replaced by the "outside_hk_default_name_"
                // resource string.
                if (StringUtils.isEmpty(stationName)) {
                    stationName = localResReader.getResString("outside_hk_default_name_");
                }
                weatherResult = dataDownloader.downloadAWSWeather(latLng, true, stationName);

                final LocspcCurrentWeather currentWeatherResult = new LocspcCurrentWeather(weatherResult);
                currentWeatherResult.setDisplayLocationIcon(myLocation != null && myLocation.isFromRequest());
                // update the station name if download successfully
                currentWeatherResult.setLocationName(stationName);
                page.getStation().setStationName(lang, stationName);
                page.setCurrentWeatherResult(currentWeatherResult);
                // The photo id saved to preferences is the station field of the raw download
                // result's photo object.
                prefControl.setCurrentWeatherPhotoId(this.weatherResult.getWeatherPhotoObject().getStation());

                final WeatherPhoto weatherPhotoData = dataDownloader.downloadWeatherPhotoData(currentWeatherResult.getPhotoStationId());
                page.setBackground(weatherPhotoData);
                MyLog.d("homepage download", "prefControl.getOutsideHK():" + prefControl.isOutsideHK());

            } catch (Exception ex) {
                // A failure anywhere in this block leaves the page's earlier weather result and
                // background in place, and the later steps still run.
                MyLog.e("MY_OB_DEBUG", "", ex);
            }
            // Progress values 2 and 3 reach onProgressUpdate but fall into its default branch,
            // which does nothing.
            publishProgress(2);

            try {
                // Adds UV data to whatever result the page holds, even when the first block
                // failed.
                LocspcCurrentWeather currentWeatherResult = dataDownloader.downloadUV(page.getCurrentWeatherResult());
                page.setCurrentWeatherResult(currentWeatherResult);
            } catch (Exception ex) {
                MyLog.e("MY_OB_DEBUG", "", ex);
            }
            // Progress 4 follows straight after, so the UI thread draws the weather section from
            // the result that already includes UV, before it is saved below.
            publishProgress(3);

            // save current weather data
            publishProgress(4);

            try {
                LocspcCurrentWeather currentWeatherResult = page.getCurrentWeatherResult();
                if (currentWeatherResult != null) {
                    // The result is stored under the page id as JSON.
                    prefControl.setLocspcCurrentWeather(page.getId(), currentWeatherResult.toJson());
                }
            } catch (Exception ex) {
                MyLog.e("MY_OB_DEBUG", "", ex);
            }

            // save weather photo
            try {
                WeatherPhoto weatherPhoto = page.getBackground();
                if (weatherPhoto != null) {
                    prefControl.setWeatherPhoto(page.getId(), weatherPhoto.toJson());
                }
            } catch (Exception ex) {
                MyLog.e("MY_OB_DEBUG", "", ex);
            }

            try {
                // Runs here, off the main thread, so the chart file is written before
                // onPostExecute calls updateOCF.
                HomepageUtils.downloadOCF(activity,page);

            } catch (Exception ex) {
                MyLog.e("MY_OB_DEBUG", "", ex);
            }

            // Progress 5 is the last step; the UI thread then sets up the nowcast section from the
            // data passed in at construction.
            publishProgress(5);
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            final Homepage2Activity activity = activityRef.get();
            // Skipped when the activity is gone or the page has no view, since both sections draw
            // into the page view.
            if (activity == null || page == null || page.getView() == null) {
                return;
            }

            try {
                switch (progress[0]) {
                    case 4:
                        activity.uiBuilder.setupWeatherInfo(
                                activity,
                                page.getView(),
                                page.getCurrentWeatherResult(),
                                new Date(),
                                false);
                        break;

                    case 5:
                        page.setUpNowcast(activity, this.nowcastData);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                MyLog.e("MY_OB_ERROR", "DownloadAsyncTask.onProgressUpdate", ex);
            }
        }

        @Override
        public void onPostExecute(Void result) {
            final Homepage2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            try {
                HomepageUtils.updateOCF(activity,page);

            } catch (Exception ex) {
                MyLog.e("MY_OB_ERROR", "", ex);
            } finally {
                // Placed in finally so countDown runs even if updateOCF throws; it is skipped only
                // when the activity is gone.
                activity.countDown();
            }

        }
    }
}
