/*
 * Sets up the list that chooses how often, in minutes, the rainfall nowcast is checked: 5, 10, 15,
 * 30 or 60. The summary shows the current interval and an estimated monthly data use worked out
 * from it. The change listener stores a new interval, rebuilds the summary the same way and
 * refreshes the nowcast at once.
 */
package hko._settings.preference.rainfallnowcast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import common.FormatHelper;

import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatChangedListener;
import hko.nowcast.service.NowcastLogic;

public final class RefreshFreqPreference extends AbstractPreference {
	
	public RefreshFreqPreference(RainfallSettingFragment hostFragment) {
		super(hostFragment);
		prefKey = "rainfall_nowcast_check_interval_list";
	}
	
	@Override
	public void setupLayout() {
		ListPreference refreshFreqPref = (ListPreference) fragment.findPreference(prefKey);
		
		if(null != refreshFreqPref) {
			
			int interval = prefControl.getNowcastPollingInterval();
			String min = localResReader.getResString("setting_minutes_");
			
			refreshFreqPref.setTitle(localResReader.getResString("setting_rainfall_nowcast_check_interval_"));
			refreshFreqPref.setDialogTitle(localResReader.getResString("setting_rainfall_nowcast_check_interval_"));
			refreshFreqPref.setEntries(new String[] {"5 "+min, "10 "+min, "15 "+min, "30 "+min, "60 "+min});
			refreshFreqPref.setEntryValues(new String[] {"5", "10", "15", "30", "60"});
			
			// Estimated data per month is 43200 divided by the interval, times 566 bytes. For 5
			// minutes that is 8640 × 566 = 4,890,240 bytes, about 4.66 MB after dividing by 1024
			// twice and formatting with "0.0#". For 60 minutes it is 407,520 bytes, about 0.39 MB.
			double bytesPerMonth = 43200 / (double)interval * 566;
			double mb = bytesPerMonth / 1024 / 1024;
			
			// The summary template gets the interval twice and then the megabyte figure, and any
			// "[new_line]" markers in it become real line breaks.
			String summaryForRefreshFreqPref = String.format(
					localResReader.getResString("setting_rainfall_nowcast_check_interval_summary_"),
					String.valueOf(interval),
					String.valueOf(interval),
					FormatHelper.FormatNumber(mb, "0.0#"));
			
			refreshFreqPref.setValue(String.valueOf(interval));
			refreshFreqPref.setSummary(summaryForRefreshFreqPref.replace("[new_line]", "\n"));
			refreshFreqPref.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));
			
			refreshFreqPref.setOnPreferenceChangeListener(new OnPreferenceCompatChangedListener() {
				
				@Override
				public boolean onPreferenceChanged(Preference preference, Object newValue) {
					
					int oldInterval = prefControl.getNowcastPollingInterval();
					int newInterval = Integer.valueOf((String) newValue);
					
					// Picking the value that is already stored changes nothing and skips the
					// refresh, and returning true still lets the list accept the choice.
					if(oldInterval == newInterval) {
						return true;
					}
					else {
						prefControl.setNowcastPollingInterval(newInterval);
						
						double bytesPerMonth = 43200 / (double)newInterval * 566;
						double mb = bytesPerMonth / 1024 / 1024;
						
						String s = String.format(
								localResReader.getResString("setting_rainfall_nowcast_check_interval_summary_"),
								String.valueOf(newInterval),
								String.valueOf(newInterval),
								FormatHelper.FormatNumber(mb, "0.0#"));
						
						preference.setSummary(s.replace("[new_line]", "\n"));
						
						// Refresh Nowcast immediately
						NowcastLogic.refreshNowcast(context, prefControl);
						return true;
					}
				}
			});
		}
	}
}
