/*
 * Sets up the privacy policy entry: a localized title, and a click that logs a menu entry to
 * Firebase Analytics, records the privacy_policy doc type on prefControl and opens
 * calleVo_app_Setting_About.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class PrivacyPreference
        extends
        AbstractPreference {


    public PrivacyPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_privacy");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        preference.setTitle(this.localResReader.getResString("setting_privacy_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {

                // The event is logged as app_settings.about.privacy before the page opens, with
                // the fragment's activity as the helper's context.
                FirebaseAnalyticsHelper.getInstance(PrivacyPreference.this.fragment.getActivity())
                        .logMenuEntry("app_settings.about.privacy");
                // resume data
                prefControl.setNextDocType("privacy_policy");
                // jump to preference data page
                Intent intent = new Intent(fragment.getActivity(), calleVo_app_Setting_About.class);
                // true reports the click as handled.
                fragment.startActivity(intent);
                return true;
            }
        });
    }
}
