/*
 * Removes the check-interval list from the rainfall nowcast settings once the base fragment has
 * built its preferences. On Android O (API 26) and later it is removed from the general settings
 * category; on older versions it is removed from the screen root. When either the list or its
 * container is not found, nothing is removed.
 */
package hko._settings.preference.rainfallnowcast;

import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

public final class NowcastSettingFragment extends RainfallSettingFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so the preferences exist before they are looked up.
        super.onCreate(savedInstanceState);
        Preference prefRainfallNowcastCheckIntervalList = findPreference("rainfall_nowcast_check_interval_list");

        // The container is chosen by SDK version because removePreference acts on the group it is
        // called on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PreferenceCategory category = findPreference("rainfall_nowcast_general_settings_category");
            if (category != null) {
                if (prefRainfallNowcastCheckIntervalList != null) {
                    category.removePreference(prefRainfallNowcastCheckIntervalList);
                }
            }
        } else {
            PreferenceScreen preferenceScreen = findPreference("setting_preScreen");
            if (preferenceScreen != null) {
                if (prefRainfallNowcastCheckIntervalList != null) {
                    preferenceScreen.removePreference(prefRainfallNowcastCheckIntervalList);
                }
            }
        }
    }
}
