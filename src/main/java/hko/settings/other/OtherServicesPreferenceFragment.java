/*
 * Settings screen that names its preference XML resource and registers four wrappers. Each wrapper
 * is bound to one key and given this fragment, so it can find its preference and attach a click
 * action.
 */
package hko.settings.other;

import android.os.Bundle;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;
import hko.settings.other.preference.GPRDWebsitePreference;
import hko.settings.other.preference.HKOSinaBlogPreference;
import hko.settings.other.preference.HKOTwitterPreference;
import hko.settings.other.preference.HKOWebsitePreference;

public final class OtherServicesPreferenceFragment extends CalleVoPreferenceFragment {
    /**
     * Appends to the inherited prefObjList in a fixed order. Every key the wrappers look up must
     * be present in this fragment's preference hierarchy.
     */
    @Override
    public void loadPreferences() {
        prefObjList.add(new HKOWebsitePreference(this));
        prefObjList.add(new HKOTwitterPreference(this));
        prefObjList.add(new HKOSinaBlogPreference(this));
        prefObjList.add(new GPRDWebsitePreference(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.setting_other_service;
    }
}
