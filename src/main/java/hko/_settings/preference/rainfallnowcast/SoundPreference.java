/*
 * Ties the switch for the rainfall nowcast sound to the stored setting and shows an enabled or
 * disabled summary. Flipping the switch saves the new value, logs it to Firebase Analytics under
 * the ringtone event and updates the summary to match.
 */
package hko._settings.preference.rainfallnowcast;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import androidx.core.util.ObjectsCompat;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatChangedListener;

public final class SoundPreference extends AbstractPreference {

	public SoundPreference(RainfallSettingFragment hostFragment) {
		super(hostFragment);
		prefKey = "rainfall_nowcast_sound";
	}

	@Override
	public void setupLayout() {
		SwitchPreferenceCompat soundPref = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
		soundPref.setTitle(localResReader.getResString("setting_noti_sound_title_"));

		soundPref.setChecked(prefControl.isRainfallNowcastSoundOn());
		
		if(prefControl.isRainfallNowcastSoundOn()) {
			soundPref.setSummary(localResReader.getResString("setting_enable_"));
		}
		else {
			soundPref.setSummary(localResReader.getResString("setting_disable_"));
		}
		
		soundPref.setOnPreferenceChangeListener(new OnPreferenceCompatChangedListener() {
			@Override
			public boolean onPreferenceChanged(Preference preference, Object newValue) {
				
				// newValue holds the switch's new checked state as a Boolean.
				Boolean isOn = (Boolean) newValue;
				prefControl.setRainfallNowcastSound(isOn);

				FirebaseAnalyticsHelper.getInstance(fragment.getActivity())
						.logRainfallSetting(Event.RainfallForecast.RINGTONE, isOn);
				
				SwitchPreferenceCompat sp = (SwitchPreferenceCompat) fragment.findPreference(prefKey);
				
				// The summary follows the value read back from prefControl after saving, so it
				// shows what was stored and not the raw newValue. Returning true lets the switch
				// keep its new state.
				if(prefControl.isRainfallNowcastSoundOn()) {
					sp.setSummary(localResReader.getResString("setting_enable_"));
				}
				else {
					sp.setSummary(localResReader.getResString("setting_disable_"));
				}
				return true;
			}
		});
	}
}
