/*
 * Shows the rainfall nowcast positioning method and current location in the settings summary, and
 * opens the positioning agreement activity on tap. The summary joins an auto or manual label with
 * a location name. With auto positioning the name comes from MyLocationManager's rainfall nowcast
 * location; otherwise it is the stored fixed location name. The class acts as its own click
 * listener, and it ignores enable and disable requests.
 */
package hko._settings.preference.rainfallnowcast;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import common.LocalResourceReader;
import common.MyLog;
import common.location.MyLocationManager;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._settings.RainfallPositioningAgreementActivity;
import hko._settings.preference.AbstractPreference;

import org.apache.commons.lang3.StringUtils;

public final class PositioningTypePreference extends AbstractPreference implements Preference
        .OnPreferenceClickListener {

    public PositioningTypePreference(RainfallSettingFragment fragment) {
        super(fragment);
        prefKey = "rainfall_nowcast_track_gps_location";
    }

    /**
     * Returns the location name for the summary in the user's language. Any exception is logged,
     * and a null or empty name falls back to the outside_hk_default_name_ string, so the result is
     * whatever getResString returns for that key.
     */
    public String getLocationName(PreferenceControl prefControl, LocalResourceReader localResReader) {
        String locName = null;

        try {
            if (prefControl.isRainfallNowcastNotiAutoPositioning()) {
                // A new MyLocationManager is built from the fragment's activity on each call.
                MyLocationManager myLocationManager = new MyLocationManager(fragment.getActivity());
                locName = myLocationManager.getRainfallNowcastLocation()
                        .getLocationName(prefControl.getLanguage());
            } else {
                locName = prefControl.getRainfallNowcastNotiFixedLocationName();
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        if (StringUtils.isEmpty(locName)) {
            locName = localResReader.getResString("outside_hk_default_name_");
        }

        return locName;
    }

    /**
     * Starts the positioning agreement activity with slide animations when the fragment is
     * attached; errors are logged, and the method always returns false.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        try {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, RainfallPositioningAgreementActivity.class);
                fragment.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_left,
                        R.anim.slide_right);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return false;
    }

    @Override
    public void setupLayout() {
        final Preference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_rainfall_nowcast_positioning_method_"));

        preference.setOnPreferenceClickListener(this);

        // The summary is the mode label followed by the name in parentheses with no space: for a
        // label L and a name N it reads L(N).
        if (prefControl.isRainfallNowcastNotiAutoPositioning()) {
            preference.setSummary(localResReader.getResString("positioning_auto_")
                    + "(" + getLocationName(prefControl, localResReader) + ")");
        } else {
            preference.setSummary(localResReader.getResString("positioning_manual_")
                    + "(" + getLocationName(prefControl, localResReader) + ")");
        }
    }

    /**
     * Ignores enable and disable requests, so this entry keeps its current enabled state.
     */
    @Override
    public void setPreferenceEnable(boolean enabled) {
        // do nothing
    }
}
