/*
 * Titles the about-this-program entry and, on click, stores mainApp_setting_about_this_program as
 * the next document type before opening calleVo_app_Setting_About with a slide transition. It
 * works the same way as the other about entries that share that activity; only the title key and
 * document type differ.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class AboutThisProgramPreference extends AbstractPreference {

    public AboutThisProgramPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_about_this_program";
    }

    @Override
    public void setupLayout() {
        Preference prefAboutThisProgram = fragment.findPreference(prefKey);
        prefAboutThisProgram.setTitle(localResReader.getResString("setting_about_this_program_title_"));
        prefAboutThisProgram.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // Set before the launch, because the shared about activity is started with no
                // extras, so the stored type alone marks which entry was chosen.
                prefControl.setNextDocType("mainApp_setting_about_this_program");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Called immediately after startActivity so the slide animation replaces the
                // default transition.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
