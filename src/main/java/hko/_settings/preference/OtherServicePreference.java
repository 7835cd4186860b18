/*
 * Binds the other-services row: sets its title and, on click, opens
 * OtherServicesPreferenceActivity when the fragment has an activity. The constructor also sets
 * prefMenuID to R.xml.setting_other_service.
 */
package hko._settings.preference;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko._settings.AppSettingFragment;
import hko._settings.preference.listener.OnPreferenceClickedListener;
import hko.settings.other.OtherServicesPreferenceActivity;

public final class OtherServicePreference extends AbstractPreference {

    public OtherServicePreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefMenuID = R.xml.setting_other_service;
        this.prefKey = "pref_other_service";
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_other_service_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                Fragment parentFragment = fragment;
                // fragment is a public field, so it is checked again at click time before its
                // activity is read.
                FragmentActivity activity = parentFragment != null ? parentFragment.getActivity() : null;
                if(activity != null) {
                    OtherServicesPreferenceActivity.startActivity(activity);
                }
                // The click counts as handled even when no activity was found.
                return true;
            }
        });
    }
}
