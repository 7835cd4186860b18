package common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

/**
 * Location permission and provider checks.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    /**
     * Whether the app may get the location while in the background: the background permission
     * from Android 10, before that either location permission.
     */
    public static boolean isBackgroundLocationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBackgroundLocationPermissionGranted(Activity activity) {
        return isBackgroundLocationPermissionGranted((Context) activity);
    }

    /**
     * The most accurate last known fix of the enabled providers that is not older than minTime
     * (epoch ms); null when there is none or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    public static Location getBestAvailableProvider(LocationManager locationManager, long minTime) {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && location.getTime() >= minTime
                        && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return best;
    }

    /**
     * Inside the Hong Kong box (CommonLogic.isInsideHK).
     */
    public static boolean IsInHK(double latitude, double longitude) {
        return CommonLogic.isInsideHK(new LatLng(latitude, longitude));
    }

    /**
     * A plain distance in degrees, for comparing which of several points is nearest.
     */
    public static double GetDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return Math.hypot(latitude1 - latitude2, longitude1 - longitude2);
    }

    /**
     * The distance on the earth in metres.
     */
    public static double GetExactDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }
}
