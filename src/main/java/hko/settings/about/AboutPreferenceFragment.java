/*
 * Builds the About settings screen. The fragment names the preference XML to inflate and registers
 * one handler object per entry. Each handler later looks up its own preference by key and sets
 * that entry's title and click action.
 */
package hko.settings.about;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;
import hko.settings.about.preference.AboutChatbotPreference;
import hko.settings.about.preference.AboutHKOPreference;
import hko.settings.about.preference.AboutThisProgramPreference;
import hko.settings.about.preference.AccessibilityStatementPreference;
import hko.settings.about.preference.ContactUsPreference;
import hko.settings.about.preference.CopyRightPreference;
import hko.settings.about.preference.DisclaimerPreference;
import hko.settings.about.preference.FaqPreference;
import hko.settings.about.preference.PrivacyPreference;
import hko.settings.about.preference.VersionDescPreference;

public final class AboutPreferenceFragment
        extends CalleVoPreferenceFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getPreferencesResId() {
        // Preference hierarchy for this screen; the handlers added in loadPreferences look up
        // their keys in it.
        return R.xml.setting_about;
    }

    @Override
    public void loadPreferences() {
        // Each handler receives this fragment so it can find its preference and start activities
        // from it; prefObjList is inherited from the superclass.
        prefObjList.add(new AboutThisProgramPreference(this));
        prefObjList.add(new AboutHKOPreference(this));
        prefObjList.add(new AboutChatbotPreference(this));
        prefObjList.add(new VersionDescPreference(this));
        prefObjList.add(new CopyRightPreference(this));
        prefObjList.add(new PrivacyPreference(this));
        prefObjList.add(new DisclaimerPreference(this));
        prefObjList.add(new AccessibilityStatementPreference(this));
        prefObjList.add(new FaqPreference(this));
        prefObjList.add(new ContactUsPreference(this));

    }

}
