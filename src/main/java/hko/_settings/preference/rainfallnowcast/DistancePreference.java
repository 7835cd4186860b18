/*
 * Configures the rainfall nowcast check-distance list. It fills in localized titles, the choices
 * 0, 1, 2, 5 and 10 km, the current value and a summary, then saves each new choice through
 * prefControl. The summary depends on two stored settings, the distance and the report interval,
 * and is built the same way at setup and on change. A distance of 0 shows the no-selection text
 * instead of the distance template.
 */
package hko._settings.preference.rainfallnowcast;

import android.preference.ListPreference;
import android.preference.Preference;

import common.FormatHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;

/**
 * This preference class sets up those components in the check distance preference.
 */
public class DistancePreference extends AbstractPreference {
	// preference key to obtain the corresponding Android preference from the xml object
	{
		// Runs after the AbstractPreference constructor returns, so the key is set by the time
		// setupLayout looks it up.
		corespondingPrefKey = "rainfall_nowcast_check_distance_list";
	}

	public DistancePreference(SettingFragment fragment){
		super(fragment);
	}

	public void setupLayout() {
		ListPreference checkDistance = (ListPreference) parentFragment.findPreference(corespondingPrefKey);
		String strNoSelect = localResReader.getResString("setting_rainfall_nowcast_noselect_");
		String strUnitKm = localResReader.getResString("setting_kilometer_");

		checkDistance.setTitle(localResReader.getResString("setting_rainfall_distance_"));
		checkDistance.setDialogTitle(localResReader.getResString("setting_rainfall_distance_"));
		// Entries and entry values pair by index, so the label "5" plus the localized unit stores
		// the value "5".
		checkDistance.setEntries(new String[] { strNoSelect, "1 " + strUnitKm, "2 " + strUnitKm, "5 " + strUnitKm, "10 " + strUnitKm });
		checkDistance.setEntryValues(new String[] { "0", "1", "2", "5", "10" });

		String summary;
		int rainfall_nowcast_check_distance = this.prefControl.getRainfallNowcastNotiCheckDistance();
		if (rainfall_nowcast_check_distance == 0) {
			summary = localResReader.getResString("setting_rainfall_nowcast_noselect_");
		} else {
			// For example, distance 5 and interval 60 turn "[km]" into "5" and "[min]" into "60";
			// any "[new_line]" markers are replaced below.
			summary = localResReader.getResString("setting_rainfall_nowcast_distance_summary_").replace("[km]", String.valueOf(rainfall_nowcast_check_distance))
					.replace("[min]", String.valueOf(this.prefControl.getRainfallNowcastNotiReportInterval()));
		}
		//setting the current value of the listPreference
		checkDistance.setValue(String.valueOf(rainfall_nowcast_check_distance));
		checkDistance.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
		checkDistance.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

		checkDistance.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// newValue is one of the entry-value strings set above, so it parses to 0, 1, 2, 5
				// or 10. It is stored first, and the summary is then rebuilt from the value read
				// back.
				prefControl.setRainfallNowcastNotiCheckDistance(Integer.valueOf((String) newValue));
				CalleVoApplication.firebaseAnalyticsHelper.logRainfallSetting(Event.RainfallForecast.UPDATE_BY_DISTANCE, (String) newValue);
				String summary;
				int rainfall_nowcast_check_distance = prefControl.getRainfallNowcastNotiCheckDistance();
				if (rainfall_nowcast_check_distance == 0) {
					summary = localResReader.getResString("setting_rainfall_nowcast_noselect_");
				} else {
					summary = localResReader.getResString("setting_rainfall_nowcast_distance_summary_").replace("[km]", String.valueOf(rainfall_nowcast_check_distance))
							.replace("[min]", String.valueOf(prefControl.getRainfallNowcastNotiReportInterval()));
				}
				preference.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
				// true lets the new value be stored in the preference.
				return true;
			}
		});
	}
}
