/*
 * Loads, refreshes and saves the auto and manual MyLocationResult records, which PreferenceControl
 * stores as JSON strings. The getters decode with Jackson and never return null, falling back to
 * an empty result of the right type, and the manual getter also migrates older stored formats. The
 * update methods run on a worker thread. They download a location name for a coordinate through
 * DownloadHelper, build a new result and write it back, so a later getter call sees the refreshed
 * record.
 */
package common.location.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.MyLog;
import common.location.vo.MyLocationResult;
import common.location.vo.MyOldLocationResult;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocation;

import org.apache.commons.lang3.StringUtils;

public final class MyLocationResultUtils {
    @NonNull
    public static MyLocationResult getAutoLocationResult(PreferenceControl preferenceControl) {
        MyLocationResult myLocationResult = null;

        try {
            String strAutoLocationResult = preferenceControl.getAppAutoLocationResult();

            if (StringUtils.isNotEmpty(strAutoLocationResult)) {
                ObjectMapper objectMapper = new ObjectMapper();
                myLocationResult = objectMapper.readValue(strAutoLocationResult, MyLocationResult.class);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return myLocationResult != null ? myLocationResult : new MyLocationResult(MyLocationResult.Type.AUTO);
    }

    @NonNull
    public static MyLocationResult getManualLocationResult(PreferenceControl preferenceControl) {
        MyLocationResult myLocationResult = null;

        try {
            String strManualLocationResult = preferenceControl.getAppManualLocationResult();

            if (StringUtils.isNotEmpty(strManualLocationResult)) {
                ObjectMapper objectMapper = new ObjectMapper();
                myLocationResult = objectMapper.readValue(strManualLocationResult, MyLocationResult.class);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        // Falls back in order: first the current JSON if valid, then a result converted from
        // MyOldLocationResult, then one built from the old home-page name and coordinate, with
        // that name used for all three languages. Each step runs only when the one before is not
        // valid.
        try {
            if (myLocationResult != null && myLocationResult.isValid()) {
                // Do nothing
            } else {
                myLocationResult = new MyLocationResult(MyOldLocationResult.getManualLocationResult(preferenceControl), MyLocationResult.Type.MANUAL, false);
            }

            if (!myLocationResult.isValid()) {
                String value = preferenceControl.getOldHomePageLocationName();
                LatLng latLng = preferenceControl.getOldLatLng();
                myLocationResult = new MyLocationResult(latLng, value, value, value, MyLocationResult.Type.MANUAL, false);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        // If the chain leaves no result at all, an empty MANUAL result is returned instead.
        return myLocationResult != null ? myLocationResult : new MyLocationResult(MyLocationResult.Type.MANUAL);
    }

    @WorkerThread
    @NonNull
    public static MyLocationResult updateAutoLocation(@NonNull Context context, @NonNull PreferenceControl preferenceControl, @NonNull RxLocation rxLocation) {
        DownloadHelper downloadHelper = new DownloadHelper(context, preferenceControl);
        // The Location becomes null when unavailable, and the overload below treats that as a
        // request to refresh the stored point.
        LatLng latLng = LocationUtils.locationToLatLng(rxLocation.getLocation());
        return updateAutoLocation(preferenceControl, downloadHelper, latLng, rxLocation.isFromRequest());
    }

    @WorkerThread
    @NonNull
    public static MyLocationResult updateAutoLocation(@NonNull PreferenceControl preferenceControl, @NonNull DownloadHelper downloadHelper, @Nullable LatLng tempLatLng, @Nullable Boolean isFromRequest) {
        MyLocationResult myLocationResult;

        if (tempLatLng != null) {
            myLocationResult = downloadLocationResult(preferenceControl, downloadHelper, tempLatLng, MyLocationResult.Type.AUTO, isFromRequest);
        } else {
            // Without a new point, the name is refreshed for the last stored auto coordinate. The
            // result is marked as not from a request because no new detection happened.
            LatLng latLng = getAutoLocationResult(preferenceControl).getGoogleLatLng();
            myLocationResult = downloadLocationResult(preferenceControl, downloadHelper, latLng, MyLocationResult.Type.AUTO, isFromRequest);
            myLocationResult.setFromRequest(false);
        }

        // Saving here lets getAutoLocationResult return the refreshed record afterwards.
        preferenceControl.setAppAutoLocationResult(myLocationResult.toJson());
        return myLocationResult;
    }

    @WorkerThread
    @NonNull
    public static MyLocationResult updateAutoLocationName(@NonNull PreferenceControl preferenceControl, DownloadHelper downloadHelper) {
        MyLocationResult myLocationResult = getAutoLocationResult(preferenceControl);
        // Re-downloads the name for the stored auto point and keeps its isFromRequest flag.
        return updateAutoLocation(preferenceControl, downloadHelper, myLocationResult.getGoogleLatLng(), myLocationResult.isFromRequest());
    }

    @Nullable
    public static MyLocationResult updateLocationName(@NonNull PreferenceControl preferenceControl, DownloadHelper downloadHelper) {
        MyLocationResult myLocationResult = null;

        try {
            // The manual flag selects the branch; any exception is swallowed and the caller gets
            // null.
            myLocationResult = preferenceControl.isManualPosition() ? updateManualLocationName(preferenceControl, downloadHelper) : updateAutoLocationName(preferenceControl, downloadHelper);
        } catch (Exception e) {
            // Do nothing
        }

        return myLocationResult;
    }

    @WorkerThread
    @NonNull
    public static MyLocationResult updateManualLocationName(@NonNull PreferenceControl preferenceControl, @NonNull DownloadHelper downloadHelper) {
        MyLocationResult myLocationResult = getManualLocationResult(preferenceControl);
        LatLng latLng = myLocationResult.getGoogleLatLng();
        String localeStr = preferenceControl.getLanguage();
        // The coordinate is kept and only setLocationName is applied before the record is saved
        // back.
        String locationName = downloadHelper.downloadLocationNameMap(latLng, localeStr);
        myLocationResult.setLocationName(locationName);
        preferenceControl.setAppManualLocationResult(myLocationResult.toJson());
        return myLocationResult;
    }

    @WorkerThread
    @NonNull
    public static MyLocationResult downloadLocationResult(@NonNull PreferenceControl preferenceControl, @NonNull DownloadHelper downloadHelper, @Nullable LatLng latLng, @NonNull MyLocationResult.Type type, @Nullable Boolean apiGetLocation) {
        String localeStr = preferenceControl.getLanguage();
        // The downloaded string is passed unchanged for all three language names, and a null
        // latLng is passed to the download as is.
        String locationNameMap = downloadHelper.downloadLocationNameMap(latLng, localeStr);
        return new MyLocationResult(latLng, locationNameMap, locationNameMap, locationNameMap, type, apiGetLocation);
    }
}
