/*
 * Base job service for the widget refresh services. onCreate builds the preference, location and
 * widget-data helpers. downloadWidgetData marks the widgets as refreshing, resolves a location,
 * waits out a minimum duration and then fetches widget data. accessDummyLink pings a URL built
 * from the widget class and update mode, and onDestroy stops location updates. Subclasses choose
 * which of these to call from onHandleWork.
 */
package hko.widget.service;

import android.os.SystemClock;
import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import common.LocalResourceReader;
import common.MyLog;
import common.location.MyLocationManager;
import common.location.utils.MyLocationUtils;
import common.location.vo.MyLocation;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.CalleVo_v1_0.downloadData;
import hko._widget.WidgetDataDLHelper;
import hko.widget.util.WidgetServiceUtils;

import java.util.concurrent.TimeUnit;

public abstract class AbstractWidgetUpdateService extends JobIntentService {

    /**
     * Set in onCreate. They stay null if construction there throws, and later uses then fail
     * inside their own try blocks.
     */
    public PreferenceControl prefControl;
    public RxLocationHelper locationHelper;
    public WidgetDataDLHelper widgetDataHelper;

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        try {
            prefControl = new PreferenceControl(this);
            locationHelper = new RxLocationHelper(this);
            widgetDataHelper = new WidgetDataDLHelper(this, prefControl);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Runs on the job's worker thread and blocks until location is resolved. The widgets leave the
     * refreshing state always, even after a failure.
     */
    public void downloadWidgetData(long startTimeMs, boolean isAuto) {
        try {
            WidgetServiceUtils.refreshWidgetUI(this, prefControl, true);

            final MyLocationResult result;
            // With auto-positioning on, a fresh fix is requested with a 30 s timeout for automatic
            // runs and 10 s for manual ones. Otherwise MyLocationManager supplies the location.
            if (prefControl.isAutoPosition()) {
                RxLocationRequest locationRequest = new RxLocationRequest.Builder()
                        .setAuto(isAuto)
                        .build();
                int seconds = isAuto ? 30 : 10;

                // blockingFirst blocks this worker thread until the first result is emitted.
                result = (MyLocationResult) locationHelper
                        .getMyLocationResult(locationRequest, seconds, TimeUnit.SECONDS)
                        .blockingFirst();
            } else {
                result = new MyLocationManager(this).getLocationResult();
            }

            // Keep the update running for at least one second
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long intervalTime = elapsedRealtime - startTimeMs;
            // startTimeMs comes from elapsedRealtime at the start of onHandleWork. For example, a
            // start at 5000 and a current time of 5300 give 300 ms elapsed and a 700 ms sleep.
            // With 1200 ms elapsed the difference is -200, so there is no sleep.
            long timeDifference = (long) 1000 - Math.abs(intervalTime);
            if (timeDifference >= 0) {
                try {
                    Thread.sleep(timeDifference);
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }

            LocalResourceReader reader = new LocalResourceReader(this);
            // Converts the raw location result into the location passed to the data download.
            MyLocation location = MyLocationUtils.toHKLocation(reader, result);

            widgetDataHelper.doInBackground(location);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        } finally {
            WidgetServiceUtils.refreshWidgetUI(this, prefControl, false);
        }
    }

    /**
     * Mode "-1" is sent as "manual". Every "hko._widget.W" in the class name becomes "w", so
     * "hko._widget.WidgetFoo" turns into "widgetFoo". The name and mode are appended to a fixed
     * base URL and the text is fetched, but the response is not used and failures are only logged.
     */
    public void accessDummyLink(String className, String mode) {
        try {
            mode = "-1".equals(mode) ? "manual" : mode;
            String widgetName = className.replace("hko._widget.W", "w");
            String link = "https://app-data.example/locspc/android_data/" + widgetName + "_" + mode;
            new downloadData().downloadText(link);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases location updates started through the helper. A null helper left by a failed
            // onCreate is caught here.
            locationHelper.stopLocationUpdate();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
