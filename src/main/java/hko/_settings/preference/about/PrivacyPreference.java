/*
 * Titles the privacy entry and, on click, stores privacy_policy as the next document type, then
 * opens calleVo_app_Setting_About with a slide transition. Several about entries reuse that one
 * activity, and the stored string is what separates them.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class PrivacyPreference extends AbstractPreference {

    public PrivacyPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_privacy";
    }

    @Override
    public void setupLayout() {
        Preference prefPrivacy = fragment.findPreference(prefKey);
        prefPrivacy.setTitle(localResReader.getResString("setting_privacy_title_"));
        prefPrivacy.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                prefControl.setNextDocType("privacy_policy");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Must immediately follow startActivity so the slide animation applies.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
