/*
 * Sets up the accessibility statement entry: a localized title, and a click that records the
 * mainApp_setting_accessibility doc type on prefControl and opens calleVo_app_Setting_About.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class AccessibilityStatementPreference
        extends
        AbstractPreference {


    public AccessibilityStatementPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_accessibility_statement");
    }

    @Override
    public void setupLayout() {
        // requireNonNull throws NullPointerException right away if the XML has no
        // pref_accessibility_statement entry.
        Preference preference = ObjectsCompat.requireNonNull(fragment.findPreference(this.prefKey));
        preference.setTitle(this.localResReader.getResString("setting_accessibility_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity to build the intent with, so the click is
                // consumed without recording or launching anything.
                if (activity != null) {
                    // resume data
                    prefControl.setNextDocType("mainApp_setting_accessibility");

                    Intent intent = new Intent(activity, calleVo_app_Setting_About.class);
                    fragment.startActivity(intent);
                }
                return true;
            }
        });
    }
}
