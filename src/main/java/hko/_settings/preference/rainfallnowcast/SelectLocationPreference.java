package hko._settings.preference.rainfallnowcast;

import android.content.Intent;
import android.preference.Preference;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.R;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko.rainfallnowcast.RainfallNowcastSettingsMapPage;

/**
 * This preference class sets up those components in selecting location preference.
 */
public class SelectLocationPreference extends AbstractPreference {
	// preference key to obtain the corresponding Android preference from the xml object
	{
		corespondingPrefKey = "rainfall_nowcast_select_location";
	}

	public SelectLocationPreference(SettingFragment fragment){
		super(fragment);
	}


	public void setupLayout() {
		Preference rainfallNowcastSelLoc = parentFragment.findPreference(corespondingPrefKey);
		rainfallNowcastSelLoc.setTitle(localResReader.getResString("setting_rainfall_nowcast_select_location_"));
		rainfallNowcastSelLoc.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				// The menu entry is logged before the map page opens.
				CalleVoApplication.firebaseAnalyticsHelper.logMenuEntry("app_settings.rainfall_forecast.select_location");
				parentFragment.startActivity(new Intent(parentFragment.getActivity(), RainfallNowcastSettingsMapPage.class));
				// The transition override comes straight after startActivity so it applies to this
				// page change.
				parentFragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
				// the click is not reported as handled
				return false;
			}
		});

	}
}
