/*
 * Sets the localized title of the About HKO entry. On click, it records the
 * mainApp_setting_about_hko doc type on prefControl and opens calleVo_app_Setting_About from the
 * fragment.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class AboutHKOPreference extends AbstractPreference {


    public AboutHKOPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_about_hko");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        preference.setTitle(this.localResReader.getResString("setting_about_hko_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached. The click then does
                // nothing, but it still returns true, so the click counts as handled.
                if (activity != null) {
                    // save data
                    prefControl.setNextDocType("mainApp_setting_about_hko");
                    // jump to preference data page
                    Intent intent = new Intent(activity, calleVo_app_Setting_About.class);
                    fragment.startActivity(intent);
                }
                return true;
            }
        });
    }
}
