/*
 * Ties the switch for rainfall nowcast vibration to the stored setting and shows an enabled or
 * disabled summary. A change saves the new Boolean value and resets the summary from the value
 * read back. It returns true, so the switch keeps the new state.
 */
package hko._settings.preference.rainfallnowcast;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatChangedListener;

public final class VibratePreference extends AbstractPreference {
	
	public VibratePreference(RainfallSettingFragment hostFragment) {
		super(hostFragment);
		prefKey = "rainfall_nowcast_vibrate";
	}

	@Override
	public void setupLayout() {
		final SwitchPreferenceCompat vibratePref = (SwitchPreferenceCompat) fragment.findPreference(prefKey);
		vibratePref.setTitle(localResReader.getResString("setting_noti_vibrate_title_"));
		vibratePref.setChecked(prefControl.isRainfallNowcastVibrate());
		
		// The summary mirrors the stored flag, so it matches the checked state set on the line
		// above.
		if(prefControl.isRainfallNowcastVibrate()) {
			vibratePref.setSummary(localResReader.getResString("setting_enable_"));
		}
		else {
			vibratePref.setSummary(localResReader.getResString("setting_disable_"));
		}
		
		vibratePref.setOnPreferenceChangeListener(new OnPreferenceCompatChangedListener() {
			
			@Override
			public boolean onPreferenceChanged(Preference preference, Object newValue) {
				Boolean isOn = (Boolean) newValue;
				prefControl.setRainfallNowcastVibrate(isOn);
				
				if(prefControl.isRainfallNowcastVibrate()) {
					preference.setSummary(localResReader.getResString("setting_enable_"));
				}
				else {
					preference.setSummary(localResReader.getResString("setting_disable_"));
				}
				return true;
			}
		});
	}
}
