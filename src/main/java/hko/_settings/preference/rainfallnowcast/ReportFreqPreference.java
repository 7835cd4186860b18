/*
 * Configures the rainfall nowcast report-interval list with choices of 30, 60, 90 and 120 minutes.
 * It shows the stored interval as the list's value and in a summary, and writes a changed choice
 * back through prefControl. The summary template is filled with String.format, so it needs a
 * placeholder for the interval string. Any "[new_line]" markers are then swapped for
 * FormatHelper.new_line.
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
 * This preference class sets up those components in the report interval preference.
 */
public class ReportFreqPreference extends AbstractPreference {
	// preference key to obtain the corresponding Android preference from the xml object
	{
	// Assigned after the superclass constructor runs, so it is ready when setupLayout reads it.
	corespondingPrefKey = "rainfall_nowcast_report_interval_list";
	}

	public ReportFreqPreference(SettingFragment fragment){
		super(fragment);
	}

	public void setupLayout() {
		ListPreference reportInterval = (ListPreference) parentFragment.findPreference(corespondingPrefKey);
		String strUnitMin = localResReader.getResString("setting_minutes_");

		reportInterval.setTitle(localResReader.getResString("setting_rainfall_nowcast_report_interval_"));
		reportInterval.setDialogTitle(localResReader.getResString("setting_rainfall_nowcast_report_interval_"));
		reportInterval.setEntries(new String[] { "30 " + strUnitMin, "60 " + strUnitMin, "90 " + strUnitMin, "120 " + strUnitMin });
		reportInterval.setEntryValues(new String[] { "30", "60", "90", "120" });

		// With an interval of 90, the template's placeholder receives the string "90".
		String summary = String.format(localResReader.getResString("setting_rainfall_nowcast_report_interval_summary_"), String.valueOf(this.prefControl.getRainfallNowcastNotiReportInterval()));
		//setting the current value of the listPreference
		reportInterval.setValue(String.valueOf(this.prefControl.getRainfallNowcastNotiReportInterval()));
		reportInterval.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
		reportInterval.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));

		reportInterval.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// On changing listPreference will provide the value before changing(old one) instead of showing the selected value.
				if (!((ListPreference) preference).getValue().contentEquals((String) newValue)) {
					// Only a differing choice is saved, logged and re-summarized; picking the
					// current entry again changes nothing here but still returns true below.
					prefControl.setRainfalNowcastNotiReportInterval(Integer.valueOf((String) newValue));
					CalleVoApplication.firebaseAnalyticsHelper.logRainfallSetting(Event.RainfallForecast.UPDATE_FREQUENCY, (String) newValue);
					String summary = String.format(localResReader.getResString("setting_rainfall_nowcast_report_interval_summary_"), String.valueOf(prefControl.getRainfallNowcastNotiReportInterval()));
					preference.setSummary(summary.replace("[new_line]", FormatHelper.new_line));
				}
				// true lets the ListPreference store newValue whether or not the branch above ran.
				return true;
			}
		});
	}
}
