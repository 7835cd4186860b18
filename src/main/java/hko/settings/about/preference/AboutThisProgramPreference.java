/*
 * Gives the About This Program entry its localized title and a click that records the
 * mainApp_setting_about_this_program doc type on prefControl, then starts
 * calleVo_app_Setting_About from the fragment.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class AboutThisProgramPreference
        extends AbstractPreference {


    public AboutThisProgramPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_about_this_program");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        preference.setTitle(this.localResReader.getResString("setting_about_this_program_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // resume data

                prefControl.setNextDocType("mainApp_setting_about_this_program");
                // jump to preference data page
                Intent intent = new Intent(fragment.getActivity(), calleVo_app_Setting_About.class);
                // The doc type is written before startActivity, the same order the other About
                // entries use when they open this activity with a different doc type.
                fragment.startActivity(intent);
                // Returning true reports the click as handled.
                return true;
            }
        });
    }
}
