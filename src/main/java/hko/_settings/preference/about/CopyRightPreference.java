package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class CopyRightPreference extends AbstractPreference {

    public CopyRightPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_copy_right";
    }

    @Override
    public void setupLayout() {
        // requireNonNull turns a missing pref_copy_right preference into an immediate
        // NullPointerException during setup.
        Preference prefCopyRight = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        prefCopyRight.setTitle(localResReader.getResString("setting_copyright_title_"));
        prefCopyRight.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // This document type has no mainApp_setting_ prefix, unlike most sibling entries;
                // the string is passed exactly as written and must match what the about screen
                // looks for.
                prefControl.setNextDocType("copyright_notice");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Follows startActivity directly so the slide animation applies to this launch.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
