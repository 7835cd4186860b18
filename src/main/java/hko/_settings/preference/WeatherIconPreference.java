/*
 * Maps the weather icon switch onto the stored icon prefix: checked means "wxicon_pic" and
 * unchecked means "wxicon3_dark_pic".
 */
package hko._settings.preference;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceChangedListener;

public final class WeatherIconPreference extends AbstractPreference {

    public WeatherIconPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_weather_icon_type";
    }

    @Override
    public void setupLayout() {
        SwitchPreference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_weather_icon_type_"));

        String weatherIconPrefix = prefControl.getWeatherIconPrefix();
        // Any stored prefix other than "wxicon_pic" shows the switch unchecked.
        boolean isOn = ("wxicon_pic".equals(weatherIconPrefix));
        preference.setChecked(isOn);
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                // A non-Boolean value is ignored but still accepted.
                if (newValue instanceof Boolean) {
                    String newPrefix = ((Boolean) newValue).booleanValue() ? "wxicon_pic" : "wxicon3_dark_pic";
                    // The homepage refresh flag is raised only when the prefix actually changes.
                    // For example, turning the switch on while "wxicon_pic" is already stored
                    // writes nothing.
                    if (!prefControl.getWeatherIconPrefix().contentEquals(newPrefix)) {
                        prefControl.setHomePageRefreshDataInd("true");
                        prefControl.setWeatherIconPrefix(newPrefix);
                    }
                }
                return true;
            }
        });
    }
}
