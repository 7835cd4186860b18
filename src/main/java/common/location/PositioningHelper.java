/*
 * Resets location preferences to a fixed default: a constant coordinate, the resource string under
 * one key for both the home-page and ongoing-notification names, and the flag marking the position
 * inside Hong Kong.
 */
package common.location;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

@Deprecated
public final class PositioningHelper {
    public static void setDefaultLocationPref(PreferenceControl preference, LocalResourceReader mLocalResource) {
        LatLng latLng = new LatLng(22.30195, 114.17417);
        String name = "outside_hk_default_name_";

        preference.setHomePageLocationName(mLocalResource.getResString(name));
        preference.setHomePageLocationNameForOngoingNotification(mLocalResource.getResString(name));
        preference.setLatLng(latLng);
        preference.setOutsideHK(false);
    }
}
