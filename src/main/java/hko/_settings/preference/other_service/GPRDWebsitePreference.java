/*
 * Binds one settings entry to an external web page. The constructor fixes the preference key, and
 * setupLayout finds that entry in the parent fragment, sets its title from a string resource and
 * installs a click handler. On each click the handler logs a menu-entry analytics event, reads the
 * target URL from a string resource and opens it through an ACTION_VIEW intent.
 */
package hko._settings.preference.other_service;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class GPRDWebsitePreference extends AbstractPreference {

    public GPRDWebsitePreference(SettingFragment settingFragment) {
        super(settingFragment);
        this.correspondingPrefKey = "pref_hko_gprd_website";
    }

    @Override
    public void setupLayout() {

        // requireNonNull makes a key missing from the fragment's screen fail here, during setup,
        // rather than on the setTitle call.
        Preference pref =
                ObjectsCompat.requireNonNull(parentFragment.findPreference(correspondingPrefKey));
        pref.setTitle(localResReader.getResString("setting_gprd_website_title_"));
        pref.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logMenuEntry(
                        "app_settings.other_services.gprd_website");

                // The URL sits in a resource rather than in code, so the link can change without
                // editing this class.
                String res = "mainApp_setting_gprd_website_";
                Uri uri = Uri.parse(localResReader.getResString(res));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                parentFragment.startActivity(intent);
                return true;
            }
        });
    }
}
