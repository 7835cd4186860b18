/*
 * Builds MyLocation objects, chiefly through toHKLocation, whose overloads all end in the
 * six-argument form. That form fills in complete names: any empty name replaces all three with
 * resource defaults. It also replaces a null or outside-Hong-Kong point with
 * CommonLogic.HKO_LATLNG and fromRequest false. The getHK methods feed it the stored auto or
 * manual result from MyLocationResultUtils, while downloadLocation fetches a name without these
 * checks.
 */
package common.location.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.location.vo.MyLocation;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

public final class MyLocationUtils {
    @WorkerThread
    @NonNull
    public static MyLocation downloadLocation(@NonNull PreferenceControl preferenceControl, @NonNull LocalResourceReader localResourceReader, @NonNull DownloadHelper downloadHelper, @Nullable LatLng latLng, @Nullable Boolean fromAPI) {
        MyLocation myLocation;

        if (latLng != null) {
            String localeStr = preferenceControl.getLanguage();
            String locationName = downloadHelper.downloadLocationNameMap(latLng, localeStr);
            myLocation = new MyLocation(latLng, locationName, fromAPI);
        } else {
            myLocation = new MyLocation(localResourceReader);
        }

        return myLocation;
    }

    @NonNull
    public static MyLocation getHKAutoLocation(@NonNull PreferenceControl preferenceControl, @NonNull LocalResourceReader localResourceReader) {
        MyLocationResult latLngResult = MyLocationResultUtils.getAutoLocationResult(preferenceControl);
        return toHKLocation(localResourceReader, latLngResult);
    }

    @NonNull
    public static MyLocation getHKManualLocation(@NonNull PreferenceControl preferenceControl, @NonNull LocalResourceReader localResourceReader) {
        MyLocationResult latLngResult = MyLocationResultUtils.getManualLocationResult(preferenceControl);
        return toHKLocation(localResourceReader, latLngResult);
    }

    @NonNull
    public static MyLocation toHKLocation(@NonNull LocalResourceReader localResourceReader, @Nullable MyLocationResult latLngResult) {
        LatLng latLng = null;

        String locationNameEN = null;
        String locationNameTC = null;
        String locationNameSC = null;
        Boolean isFromRequest = false;

        if (latLngResult != null) {
            locationNameEN = latLngResult.getLocationNameEN();
            locationNameTC = latLngResult.getLocationNameTC();
            locationNameSC = latLngResult.getLocationNameSC();
            latLng = latLngResult.getGoogleLatLng();
            isFromRequest = latLngResult.isFromRequest();
        }

        return toHKLocation(localResourceReader, latLng, locationNameEN, locationNameTC, locationNameSC, isFromRequest);
    }

    @NonNull
    public static MyLocation toHKLocation(LocalResourceReader localResourceReader, @Nullable MyLocation tempLocation) {
        MyLocation myLocation;

        if (tempLocation != null) {
            myLocation = toHKLocation(localResourceReader, tempLocation.getGoogleLatLng(), tempLocation.getLocationNameEN(), tempLocation.getLocationNameTC(), tempLocation.getLocationNameSC(), tempLocation.isFromRequest());
        } else {
            // A null location also passes a null fromRequest, which is then set to false because
            // the point is null.
            myLocation = toHKLocation(localResourceReader, null, null, null, null, null);
        }

        return myLocation;
    }

    @NonNull
    public static MyLocation toHKLocation(LocalResourceReader localResourceReader, @Nullable LatLng latLng, @Nullable String locationName) {
        // The single name fills all three languages, so one empty name is enough to switch to the
        // defaults.
        return toHKLocation(localResourceReader, latLng, locationName, locationName, locationName, null);
    }

    @NonNull
    public static MyLocation toHKLocation(LocalResourceReader localResourceReader, @Nullable LatLng latLng, @Nullable String locationName, @Nullable Boolean fromRequest) {
        return toHKLocation(localResourceReader, latLng, locationName, locationName, locationName, fromRequest);
    }

    @NonNull
    public static MyLocation toHKLocation(LocalResourceReader localResourceReader, @Nullable LatLng tempLatLng, @Nullable String tempEN, @Nullable String tempTC, @Nullable String tempSC, @Nullable Boolean fromRequest) {
        LatLng latLng = tempLatLng;

        String locationNameEN = "";
        String locationNameTC = "";
        String locationNameSC = "";

        // If reading resources throws, names already assigned are kept and the rest stay empty
        // strings.
        try {
            // Names are all-or-nothing. With EN and TC set but SC empty, all three become resource
            // defaults, so the languages never mix real and default names.
            if (StringUtils.isEmpty(tempEN) || StringUtils.isEmpty(tempTC) || StringUtils.isEmpty(tempSC)) {
                locationNameEN = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_en");
                locationNameTC = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_tc");
                locationNameSC = localResourceReader.getResStrIgnoreLang("outside_hk_default_name_sc");
            } else {
                locationNameEN = tempEN;
                locationNameTC = tempTC;
                locationNameSC = tempSC;
            }
        } catch (Exception e) {
            /* Do nothing */
        }

        // Names are left untouched when the point is moved, so an outside point keeps its own
        // names while taking the default coordinate.
        if (latLng != null && CommonLogic.isOutsideHK(latLng)) {
            latLng = CommonLogic.HKO_LATLNG;
            fromRequest = false;
        } else if (latLng == null) {
            latLng = CommonLogic.HKO_LATLNG;
            fromRequest = false;
        }

        return new MyLocation(latLng, locationNameEN, locationNameTC, locationNameSC, fromRequest);
    }
}
