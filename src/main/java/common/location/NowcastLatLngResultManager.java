/*
 * Reads and stores the coordinate used for rainfall nowcast notifications, persisting the detected
 * position as a MyLatLngResult JSON string in PreferenceControl.
 */
package common.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.location.utils.LocationUtils;
import common.location.vo.MyLatLngResult;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocation;

public final class NowcastLatLngResultManager {

    public final PreferenceControl preferenceControl;

    public NowcastLatLngResultManager(@NonNull PreferenceControl preferenceControl) {
        this.preferenceControl = preferenceControl;
    }

    @Nullable
    public MyLatLngResult getNowcastLatLngResult() {
        // With auto positioning, the last stored detection is parsed back and may be null.
        // Otherwise the fixed location is wrapped with isFromRequest false and detection time 0.
        if (preferenceControl.isRainfallNowcastNotiAutoPositioning()) {
            return MyLatLngResult.create(preferenceControl.getLatLngResult());
        } else {
            return new MyLatLngResult(preferenceControl.getRainfallNowcastNotiFixedLocation(), false, 0);
        }
    }

    public void setLatLngResult(@Nullable LatLng latLng, boolean isFromRequest, long detectedMillis) {
        MyLatLngResult myLatLngResult = new MyLatLngResult(latLng, isFromRequest, detectedMillis);
        preferenceControl.setLatLngResult(myLatLngResult.toJson());
    }

    public void setLatLngResult(@NonNull RxLocation rxLocation, long detectedMillis) {
        // The RxLocation's Location is converted first, so a missing or unconvertible location
        // stores a null coordinate.
        MyLatLngResult myLatLngResult = new MyLatLngResult(LocationUtils.locationToLatLng(rxLocation.getLocation()), rxLocation.isFromRequest(), detectedMillis);
        preferenceControl.setLatLngResult(myLatLngResult.toJson());
    }
}
