/*
 * Sends this device's rainfall nowcast subscription and location updates to a push server.
 * postSubscription builds a protobuf subscribe request from the stored preferences, the current
 * nowcast location and that location's grid id. It Base64-encodes the request into a form field
 * named "data", POSTs it with the shared OkHttp client, and counts the exact body "OK" as success.
 * The update overloads reduce a Location, MyLocation or RxLocation to a LatLng plus accuracy; the
 * LatLng overload then throttles by distance and time before calling updateImpl. Both subscribe
 * and update block on the Firebase token through Tasks.await, so they must run off the main
 * thread.
 */
package hko.nowcast.service;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.maps.android.SphericalUtil;

import common.LocalResourceReader;
import common.MyLog;
import common.NowcastGridDataHelper;
import androidx.core.util.ObjectsCompat;
import common.WebViewUtils;
import common.location.MyLocationManager;
import common.location.utils.LocationUtils;
import common.location.vo.MyLatLngResult;
import common.preference.PreferenceControl;
import common.rxgeofence.vo.MyLocation;
import common.rxlocation.RxLocation;

import hko.CalleVo_v1_0.DownloadData;
import hko.fcm.core.FCMLogic;
import hko.messaging.nowcast.vo.NowcastSubscribeRequestOuterClass.NowcastSubscribeRequest;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning;
import hko.nowcast.vo.Constants;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public final class NowcastSubscriptionManager {
    public final Context context;
    public final PreferenceControl control;
    public final LocalResourceReader reader;
    public final OkHttpClient client;

    /**
     * The deprecated constructors build their own PreferenceControl, LocalResourceReader and
     * DownloadData from the context, while the four-argument constructor lets callers pass in
     * instances they already hold.
     */
    @Deprecated
    public NowcastSubscriptionManager(@NonNull Context context) {
        this(context, new PreferenceControl(context));
    }

    @Deprecated
    public NowcastSubscriptionManager(@NonNull Context context, @NonNull PreferenceControl control) {
        this(context, control, new LocalResourceReader(context), new DownloadData(context));
    }

    public NowcastSubscriptionManager(Context context, PreferenceControl control,
                                      LocalResourceReader reader, DownloadData downloadData) {
        this.context = context;
        this.control = control;
        this.reader = reader;
        // Only the OkHttp client is kept from DownloadData, and every POST made by this class goes
        // through it.
        this.client = downloadData.getOkHttpClient();
    }

    /**
     * Blocks on the network call and throws on any transport failure or missing body; it returns
     * true only when the response body is exactly "OK", so "ok" or "OK\n" count as failure.
     */
    public final boolean postSubscription(String serverUrl, String fcmToken) throws Exception {
        MyLog log = new MyLog("Nowcast", NowcastSubscriptionManager.class.getName(), "subscribe");
        boolean isNowcastNotiOn = control.isRainfallNowcastNotificationOn();
        boolean isLUAutoMode = control.isRainfallNowcastNotiAutoPositioning();

        FormBody.Builder builder = new FormBody.Builder();
        String oldDeviceToken = control.getFCMOldToken();
        // When FCM nowcast is unsupported the status stays "-1" whatever the toggle says; for
        // example, toggle on but unsupported sends "-1", while supported sends "1" or "0" from the
        // toggle.
        String nowcastStatus = "-1"; // "1" on; "0" off; "-1" fcm not supported
        if (FCMLogic.isSupportFCMNowcast(context)) {
            nowcastStatus = isNowcastNotiOn ? "1" : "0";
        }
        String lang = control.getLanguage();
        int updateFrequency = control.getNowcastUpdateFrequency();
        int updateDistance = control.getNowcastPositionAccuracy();

        MyLocationManager locationManager = new MyLocationManager(context, control, reader);
        LatLng nowcastLatLng = locationManager.getRainfallNowcastLocation().getGoogleLatLng();
        int nowcastGridId = new NowcastGridDataHelper(context).findNowcastGridId(nowcastLatLng, -1);

        // The old token is sent as empty when none is stored or when it matches the new token
        // after trimming, so the server only receives a non-empty old token when the token has
        // actually changed.
        if (StringUtils.trimToEmpty(oldDeviceToken).equals(fcmToken) || oldDeviceToken == null) {
            oldDeviceToken = "";
        }

        NowcastSubscribeRequest request = NowcastSubscribeRequest.newBuilder()
                .setDeviceToken(fcmToken)
                .setOldDeviceToken(oldDeviceToken)
                .setStatus(nowcastStatus)
                .setLang(lang)

                .setPositioningMethod(isLUAutoMode ? 1 : 0)
                .setUpdateFrequency(updateFrequency)
                .setUpdateDistance(updateDistance)
                .setCurrentLatitude(nowcastLatLng.latitude)
                .setCurrentLongitude(nowcastLatLng.longitude)
                .setNowcastGridId(nowcastGridId)
                .build();

        // Base64.DEFAULT inserts line breaks into long output, and the form body URL-encodes them
        // along with the rest of the value.
        builder.add("data", Base64.encodeToString(request.toByteArray(), Base64.DEFAULT));

        String overridenURL = WebViewUtils.shouldOverrideUrl(serverUrl);
        Request okRequest = new Request.Builder().url(overridenURL).post(builder.build()).build();
        Call okCall = client.newCall(okRequest);
        // A missing body throws NullPointerException here, which reaches the caller; subscribe
        // catches it and returns false.
        ResponseBody response = ObjectsCompat.requireNonNull(okCall.execute().body());
        String resp = response.string();
        log.debug("FCM Nowcast Register: " + resp);
        return "OK".equals(resp);
    }

    /**
     * Any failure in the token wait, the URL lookup or the POST is logged and turned into false,
     * so callers only see success or failure.
     */
    @WorkerThread
    public boolean subscribe() {
        boolean isSuccess;
        try {
            String fcmToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
            String serverUrl = reader.getResStrIgnoreLang("cm_nowcast_subscribe_link");
            isSuccess = postSubscription(serverUrl, fcmToken);
        } catch (Exception e) {
            isSuccess = false;
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return isSuccess;
    }

    /**
     * Converts the location and passes it on to the distance and time check before updating
     */
    @WorkerThread
    public boolean update(@Nullable Location location, Positioning.Api positioningApi) {
        // Returns false without sending when the location is null or cannot be converted; the
        // accuracy passed on is Location.getAccuracy, in metres.
        if (location != null) {
            LatLng locLatLng = LocationUtils.locationToLatLng(location);
            if (locLatLng != null) {
                return update(locLatLng, location.getAccuracy(), positioningApi);
            }
        }
        return false;
    }

    /**
     * Converts the location and passes it on to the distance and time check before updating
     */
    @WorkerThread
    public boolean update(@Nullable MyLocation location, Positioning.Api positioningApi) {
        if (location != null) {
            LatLng locLatLng = location.getLatLng();
            if (locLatLng != null) {
                return update(locLatLng, location.getAccuracy(), positioningApi);
            }
        }
        return false;
    }

    /**
     * Passes the location of RX on to the distance and time check before updating
     */
    @WorkerThread
    public boolean update(@NonNull RxLocation rxLocation, Positioning.Api positioningApi) {
        // Delegates to whichever update overload matches the type that getLocation returns, so
        // null handling is the same as for that overload.
        return update(rxLocation.getLocation(), positioningApi);
    }

    /**
     * Update Nowcast Location on the server
     * Only sends the update when the location moved far enough and enough time passed since the last update
     */
    @WorkerThread
    public boolean update(@NonNull LatLng latLng, float positioningAccuracy, Positioning.Api positioningApi) {
        // Sends only when there is no previous record, or when the point moved at least 500 m and
        // either the trigger time has passed or the clock went backwards. Example: 800 m moved
        // with a negative time difference sends, and 300 m moved never sends, whatever the time.
        boolean isSuccess = false;
        try {
            MyLog log = new MyLog("Nowcast", NowcastSubscriptionManager.class.getName(), "update");
            // When create yields null (no usable previous record) the distance and time checks are
            // skipped and willUpdate stays true.
            MyLatLngResult oldLatLngResult = MyLatLngResult.create(control.getNowcastLastUpdateLocation());
            boolean willUpdate = true;
            MyLatLngResult newLatLngResult = new MyLatLngResult(latLng, true, new Date().getTime());
            if (oldLatLngResult != null) {
                // computeDistanceBetween returns metres along the sphere, which is the unit of the
                // 500.0 threshold below.
                double distance = SphericalUtil.computeDistanceBetween(newLatLngResult.getGoogleLatLng(), oldLatLngResult.getGoogleLatLng());
                long timeDiff = newLatLngResult.getUpdateTime() - oldLatLngResult.getUpdateTime();

                if (distance >= 500.0) {
                    log.debug(String.format(Locale.ENGLISH, "Distance between old and new %.0f >= %.0f.", distance, 500.0F));
                    // A negative difference means the stored time is later than now, for example
                    // after a clock change; it is treated as stale so updates are not blocked
                    // indefinitely.
                    if (timeDiff >= Constants.NOWCAST_TIME_DIFF_TRIGGER_IN_Milli || timeDiff < 0) {
                        log.debug(String.format(Locale.ENGLISH, "Time diff between old " +
                                        "and new %ds >= %ds, start update.",
                                TimeUnit.MILLISECONDS.toSeconds(timeDiff),
                                TimeUnit.MILLISECONDS.toSeconds(Constants.NOWCAST_TIME_DIFF_TRIGGER_IN_Milli)));
                    } else {
                        log.debug(String.format(Locale.ENGLISH,
                                "Time diff between old " +
                                        "and new %ds < %ds, stop update.",
                                TimeUnit.MILLISECONDS.toSeconds(timeDiff),
                                TimeUnit.MILLISECONDS.toSeconds(Constants.NOWCAST_TIME_DIFF_TRIGGER_IN_Milli)));
                        willUpdate = false;
                    }
                } else {
                    log.debug(String.format(Locale.ENGLISH, "Distance between old and new %.0f < %.0f, stop update.", distance, 500.0F));
                    willUpdate = false;
                }
            }

            if (willUpdate) {
                // The new point and time are saved before the token wait and the POST, so a later
                // failure still counts as the last update for the next throttle check.
                control.setNowcastLastUpdateLocation(newLatLngResult.toJson());
                String fcmToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
                String serverUrl = reader.getResStrIgnoreLang("cm_nowcast_update_link");
                isSuccess = updateImpl(serverUrl, fcmToken, latLng, positioningAccuracy, positioningApi);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return isSuccess;
    }

    /**
     * Posts straight to the server with no throttling and stores nothing; NowcastTestUtils calls
     * it directly with fixed coordinates.
     */
    public boolean updateImpl(@NonNull String serverUrl,
                              @NonNull String fcmToken,
                              @NonNull LatLng latLng,
                              float positioningAccuracy,
                              Positioning.Api positioningApi) throws Exception {
        boolean isSuccess;
        MyLog log = new MyLog("Nowcast", NowcastSubscriptionManager.class.getName(), "update");
        FormBody.Builder builder = new FormBody.Builder();

        // The grid id is computed from the supplied point rather than from the preference location
        // that postSubscription uses.
        int nowcastGridId = new NowcastGridDataHelper(context).findNowcastGridId(latLng, -1);

        NowcastUpdateRequest nowcastLURequest = NowcastUpdateRequest.newBuilder()
                .setDeviceToken(fcmToken)
                .setNowcastGridId(nowcastGridId)
                .setCurrentLatitude(latLng.latitude)
                .setCurrentLongitude(latLng.longitude)
                .setPositioningApi(positioningApi)
                .setHorizontalAccuracy(positioningAccuracy)
                .build();

        builder.add("data", Base64.encodeToString(nowcastLURequest.toByteArray(), Base64.DEFAULT));
        String overridenURL = WebViewUtils.shouldOverrideUrl(serverUrl);
        Request okRequest = new Request.Builder().url(overridenURL).post(builder.build()).build();
        Call okCall = client.newCall(okRequest);
        ResponseBody response = ObjectsCompat.requireNonNull(okCall.execute().body());
        String resp = response.string();
        log.debug("FCM Nowcast Update: " + resp);
        isSuccess = "OK".equals(resp);
        return isSuccess;
    }
}
