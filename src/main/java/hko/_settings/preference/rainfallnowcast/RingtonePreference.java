/*
 * Shows the rainfall nowcast ringtone entry with a localized title and, as its summary, the name
 * of the ringtone whose URI is stored. RainfallSettingFragment opens the picker and saves its
 * result under RINGTONE_PREF_KEY.
 */
package hko._settings.preference.rainfallnowcast;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;
import common.RingtoneHelper;

import hko._settings.preference.AbstractPreference;

public final class RingtonePreference extends AbstractPreference {
	
	public static final String RINGTONE_PREF_KEY = "rainfall_nowcast_notification_ringtone";
	
	public RingtonePreference(RainfallSettingFragment hostFragment) {
		super(hostFragment);
		prefKey = RINGTONE_PREF_KEY;
	}

	@Override
	public void setupLayout() {
		Preference ringtonePref = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
		ringtonePref.setTitle(localResReader.getResString("setting_noti_ringtone_title_"));
		
		ringtonePref.setSummary(RingtoneHelper.getRingtoneName(context, prefControl.getRainfallNowcastRingtoneUri()));
	}
}
