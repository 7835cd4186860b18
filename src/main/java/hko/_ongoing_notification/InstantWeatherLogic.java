/*
 * Refreshes the data behind the ongoing instant-weather notification. For a location, it downloads
 * regional AWS weather and a local forecast, formats the observation time, saves everything as
 * JSON through PreferenceControl, and records an elapsed-realtime stamp on success.
 * updateInstantWeather uses the caller's flag, the notification setting, the age of that stamp and
 * whether stored data is blank to decide whether to look up a location, then redraws the
 * notification. The static notify methods build it in one of two layouts and post it under a fixed
 * id.
 */
package hko._ongoing_notification;

import android.app.Notification;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationManagerCompat;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko._ongoing_notification.vo.InstantWeatherData;
import hko.notification.NotificationUtils;
import hko.notification.builder.AbstractNotificationBuilder;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Fetch the current location instant weather data from AWS
 */
public final class InstantWeatherLogic {
    public final Context context;

    public final PreferenceControl preferenceControl;

    public final LocalResourceReader localResourceReader;

    /**
     * Period, in minutes, of the JobScheduler job and the repeating alarm that refresh the
     * ongoing notification.
     */
    public static final int INTERVAL_IN_MINS = 15;

    public static final String TAG = "OngoingNotifService";

    public InstantWeatherLogic(Context context, PreferenceControl preferenceControl) {
        this.context = context;
        this.preferenceControl = preferenceControl;
        this.localResourceReader = new LocalResourceReader(context);
    }

    /**
     * Picks the white-background layout when the builder reports support for it, otherwise the
     * older layout. A null notification is not posted, and any exception is only logged.
     */
    public static void notifyOngoingNotification(Context context) {
        try {
            Notification notification;
            if (AbstractNotificationBuilder.IS_SUPPORT_WHITE_LAYOUT) {
                notification = (new InstantWeatherNotificationBuilder(context)).createOnGoingNotification();
            } else {
                notification = (new InstantWeatherNotificationBuilder(context)).createOldOnGoingNotification();
            }

            if (notification != null) {
                NotificationManagerCompat.from(context).notify(NotificationUtils.NOTIFICATION_ID_ONGOING, notification);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Posts only when the user's ongoing-notification setting is on.
     */
    public static void notifyOngoingNotificationIfNeed(Context context) {
        try {
            PreferenceControl preferenceControl = new PreferenceControl(context);

            boolean isKeepInstantOngoingNotification = preferenceControl.getOngoingNotificationKey();
            if (isKeepInstantOngoingNotification) {
                notifyOngoingNotification(context);
            }

        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * The longest wait for a location fix, one minute, passed in milliseconds to getMyLocation.
     */
    public static final long LOCATION_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    /**
     * Any failure in downloading or reading the weather leaves the saved data and the success
     * stamp unchanged.
     */
    public final void updateInstantWeatherData(MyLocation myLocation) {
        boolean isSuccess = false;
        try {
            DownloadHelper downloadHelper = new DownloadHelper(context, preferenceControl);
            JSONLocspcCurrentWeather weather = downloadHelper.downloadAWSWeather(myLocation.getGoogleLatLng(), myLocation.getLocationName(preferenceControl));
            String weatherForecast = downloadHelper.downloadLocalWeatherForecastForOngoingNotification();

            String temperature = weather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd();
            String maxTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
            String minTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
            String obsTime = weather.getRegionalWeather().getObsTime();

            // Turns the observation time "yyyyMMddHHmm" into its time of day, for example
            // "...1230" becomes "12:30".
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date parsedDate = null;
            String outputDate = null;
            try {
                parsedDate = inputDateFormat.parse(obsTime);
            } catch (Exception e) {
                //do nothing
            }

            // If the time is missing or unparsable, the current time from getHKODate is shown
            // instead.
            if (parsedDate == null)
                parsedDate = preferenceControl.getHKODate();//Hong Kong Time

            outputDate = outputDateFormat.format(parsedDate);

            InstantWeatherData instantWeatherData = InstantWeatherData.getInstance(preferenceControl);
            instantWeatherData.setTemp(temperature);
            instantWeatherData.setMaxTemp(maxTemperature);
            instantWeatherData.setMinTemp(minTemperature);
            instantWeatherData.setUpdateTime(outputDate);
            instantWeatherData.setLocalWeatherForecast(weatherForecast);
            instantWeatherData.setLocationResult(myLocation.toJson());

            preferenceControl.setInstantWeatherData(instantWeatherData.toJson());
            isSuccess = true;

        } catch (Exception e) {
            try {
                MyLog.e("MY_OB_ERROR", "", e);
                isSuccess = false;
            } catch (Exception ex) {
                return;
            }
        }
        try {
            // elapsedRealtime counts from boot, which is why updateInstantWeather treats a stamp
            // larger than the current clock as old.
            if (isSuccess) preferenceControl.setTimeStampOfUpdatingOngoingNotification(SystemClock.elapsedRealtime());
        } catch (Exception e) {
        }
    }

    @WorkerThread
    public void updateInstantWeather(boolean isOngoingNotification, boolean isForceUpdate) {
        try {
            //Load JSON
            MyLog log = new MyLog("OngoingNotifService", InstantWeatherLogic.class, "updateInstantWeather");
            log.debug("Start to update instant weather");

            // Callers working for the ongoing notification always look up a location. Other
            // callers go through the checks below.
            boolean isNeedSearchLocation = isOngoingNotification;
            if (!isNeedSearchLocation) {
                boolean isSetOngoingNotification = preferenceControl.getOngoingNotificationKey();

                long currentTimeStamp = SystemClock.elapsedRealtime();
                long lastUpdateTimeStamp = preferenceControl.getTimeStampOfUpdatingOngoingNotification();

                boolean isLastLocationRequestNotYetRequestForLongTime = true;
                // A current clock below the stamp means a reboot happened since the last save, so
                // the data counts as old.
                if (currentTimeStamp < lastUpdateTimeStamp) {
                    isLastLocationRequestNotYetRequestForLongTime = true;
                } else {
                    // A success 3 s ago suppresses a new lookup. A success 5 s or more ago allows
                    // one.
                    if (currentTimeStamp - lastUpdateTimeStamp < TimeUnit.SECONDS.toMillis(5)) {
                        isLastLocationRequestNotYetRequestForLongTime = false;
                    }
                }

                boolean isControltheViewBlank = InstantWeatherData.getInstance(preferenceControl).isViewBlank();
                // A non-notification call searches only when the setting is on and the data is
                // either old or blank.
                if (isSetOngoingNotification && (isLastLocationRequestNotYetRequestForLongTime || isControltheViewBlank)) {
                    isNeedSearchLocation = true;
                }
            }

            // Blank data is filled from MyLocationManager's location before the first draw, so the
            // notification does not start empty.
            if (InstantWeatherData.getInstance(preferenceControl).isViewBlank()) {
                updateInstantWeatherData(new MyLocationManager(context).getLocation());
            }

            if (isOngoingNotification) {
                notifyOngoingNotification(context);
            } else {
                notifyOngoingNotificationIfNeed(context);
            }

            if (isNeedSearchLocation) {
                MyLocation myLocation = null;
                // A forced update or auto-position being off skips the live fix and uses
                // MyLocationManager's location below.
                if (preferenceControl.isAutoPosition() && !isForceUpdate) {
                    log.debug("param: isAutoPosition");
                    RxLocationHelper rxLocationHelper = new RxLocationHelper(context, preferenceControl, localResourceReader);
                    // blockingFirst holds this worker thread until a location arrives or
                    // LOCATION_TIMEOUT ends the wait. Auto mode is requested only for
                    // non-notification callers.
                    myLocation = rxLocationHelper.getMyLocation(new RxLocationRequest.Builder().setAuto(!isOngoingNotification).build(), LOCATION_TIMEOUT, TimeUnit.MILLISECONDS).blockingFirst();
                    rxLocationHelper.stopLocationUpdate();
                } else {
                    log.debug("param: !isAutoPosition");
                }

                try {
                    updateInstantWeatherData((myLocation != null) ? myLocation : new MyLocationManager(context).getLocation());
                } catch (Exception ex) {
                    log.error("", ex);
                }
                // Redraws so the notification shows the data just saved.
                notifyOngoingNotification(context);
            }
            log.debug("onHandleWork finished.");
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
