/*
 * Sets up the version entry. Its title is the app version text from CommonLogic.getAppVersionTitle
 * rather than a fixed string, and its click records the mainApp_setting_version doc type on
 * prefControl and opens calleVo_app_Setting_About.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import common.CommonLogic;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class VersionDescPreference
        extends
        AbstractPreference {


    public VersionDescPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_version_desc");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        // The title is computed each time setupLayout runs, using the same localized resource
        // reader as the other entries.
        preference.setTitle(CommonLogic.getAppVersionTitle(this.localResReader));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // resume data
                prefControl.setNextDocType("mainApp_setting_version");

                // go to setting screen
                Intent intent = new Intent(fragment.getActivity(), calleVo_app_Setting_About.class);
                fragment.startActivity(intent);
                return true;
            }
        });
    }
}
