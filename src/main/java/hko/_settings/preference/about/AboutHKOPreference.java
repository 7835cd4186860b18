/*
 * Sets the localized title of the about-HKO settings entry and gives it a click handler. On click,
 * the handler logs a menu-entry analytics event, stores the document type
 * mainApp_setting_about_hko in prefControl and opens calleVo_app_Setting_About with a slide
 * transition. Several about entries start that same activity and differ only in the document type
 * they store.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class AboutHKOPreference extends AbstractPreference {

    public AboutHKOPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_about_hko";
    }

    @Override
    public void setupLayout() {
        Preference prefAboutHKO = fragment.findPreference(prefKey);
        prefAboutHKO.setTitle(localResReader.getResString("setting_about_hko_title_"));
        prefAboutHKO.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // Firebase Analytics
                FirebaseAnalyticsHelper.getInstance(fragment.getActivity())
                        .logMenuEntry("app_settings.about.about_HKO");

                // Stored before startActivity; this string is all that tells this entry's launch
                // apart from the other entries that open calleVo_app_Setting_About.
                prefControl.setNextDocType("mainApp_setting_about_hko");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Has to follow startActivity directly for the slide animation to apply.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
