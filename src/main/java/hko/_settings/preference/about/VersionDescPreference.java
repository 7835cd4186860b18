/*
 * Sets up the version entry, whose title comes from CommonLogic.getAppVersionTitle instead of a
 * fixed resource key. On click, it stores mainApp_setting_version as the next document type and
 * opens calleVo_app_Setting_About with a slide transition, in the same store-then-launch order as
 * the other about entries.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class VersionDescPreference extends AbstractPreference {

    public VersionDescPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_version_desc";
    }

    @Override
    public void setupLayout() {
        Preference prefVersionDesc = fragment.findPreference(prefKey);
        // The title is computed once in setupLayout from localResReader, so it reflects the values
        // available at setup time rather than at click time.
        prefVersionDesc.setTitle(CommonLogic.getAppVersionTitle(localResReader));
        prefVersionDesc.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // Stored before startActivity so the shared about activity is launched after the
                // version document type is in place.
                prefControl.setNextDocType("mainApp_setting_version");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Applies the slide animation to the launch just made, so it has to follow
                // startActivity directly.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
