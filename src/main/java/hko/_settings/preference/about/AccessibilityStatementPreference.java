/*
 * Titles the accessibility-statement entry and, on click, stores mainApp_setting_accessibility as
 * the next document type, then opens calleVo_app_Setting_About with a slide transition. Unlike
 * some sibling entries, it wraps findPreference in ObjectsCompat.requireNonNull, so a missing
 * pref_accessibility_statement preference fails at once during setup.
 */
package hko._settings.preference.about;

import android.content.Intent;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class AccessibilityStatementPreference extends AbstractPreference {

    public AccessibilityStatementPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_accessibility_statement";
    }

    @Override
    public void setupLayout() {
        // requireNonNull throws NullPointerException here if the key is absent from the inflated
        // screen, instead of failing later inside setTitle.
        Preference prefAccessibilityStatement = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));
        prefAccessibilityStatement.setTitle(localResReader.getResString("setting_accessibility_title_"));
        prefAccessibilityStatement.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The document type must be in prefControl before startActivity, since the intent
                // itself carries no extras.
                prefControl.setNextDocType("mainApp_setting_accessibility");
                fragment.startActivity(new Intent(fragment.getActivity(),
                        calleVo_app_Setting_About.class));
                // Must come right after startActivity to animate this launch.
                fragment.getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                return false;
            }
        });
    }
}
