/*
 * Static helpers that test points against a Hong Kong bounding box and convert Location objects or
 * coordinate strings to Google LatLng, returning null instead of throwing.
 */
package common.location.utils;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.MyLog;
import common.location.vo.MyLatLng;
import common.preference.PreferenceControl;

public final class LocationUtils {
    /**
     * Tries the given point, then the stored preference point, then CommonLogic.HKO_LATLNG, taking
     * the first that is non-null and inside Hong Kong according to CommonLogic.
     */
    public static LatLng getValidHKLatLng(PreferenceControl preferenceControl, @Nullable LatLng tempLatLng) {
        LatLng latLng = tempLatLng;

        if (latLng == null || CommonLogic.isOutsideHK(latLng)) {
            latLng = preferenceControl.getLatLng();
        }

        if (latLng == null || CommonLogic.isOutsideHK(latLng)) {
            latLng = CommonLogic.HKO_LATLNG;
        }

        return latLng;
    }

    public static boolean isInsideHK(@NonNull LatLng latLng) {
        return !isOutsideHK(latLng);
    }

    /**
     * A null wrapper, or one whose conversion gives null, counts as outside.
     */
    public static boolean isOutsideHK(@Nullable MyLatLng myLatLng) {
        LatLng googleLatLng = null;

        if (myLatLng != null) {
            googleLatLng = myLatLng.toGoogleLatLng();
        }

        return googleLatLng != null ? isOutsideHK(googleLatLng) : true;
    }

    public static boolean isOutsideHK(@NonNull LatLng latLng) {
        // Edges are inclusive, so a latitude of exactly 22.5733333333 is inside. For example,
        // (22.6, 114.0) is outside because its latitude exceeds the northern limit, while (22.3,
        // 114.17) passes all four checks.
        if (latLng.latitude > 22.5733333333 ||
            latLng.latitude < 22.1333333333 ||
            latLng.longitude > 114.5366666667 ||
            latLng.longitude < 113.8166666667) {
            return true;
        }

        return false;
    }

    @Nullable
    public static LatLng locationToLatLng(@Nullable Location location) {
        LatLng latLng = null;

        try {
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (Exception e) {
            MyLog.e("RxLocation", "", e);
        }

        return latLng;
    }

    @Nullable
    public static LatLng toLatLng(String latitude, String longitude) {
        LatLng latLng = null;

        try {
            // A null or non-numeric string makes parseDouble throw; the error is logged and null
            // is returned.
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            MyLog.e("RxLocation", "", e);
        }

        return latLng;
    }
}
