/*
 * Makes the main website entry in the settings screen open an outside page. After the constructor
 * sets the key, setupLayout fetches the matching entry, titles it from resources and attaches a
 * click handler. That handler logs an analytics menu event and then launches an ACTION_VIEW intent
 * for a URL read from resources.
 */
package hko._settings.preference.other_service;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import common.LocalResourceReader;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class HKOWebsitePreference extends AbstractPreference {

    public HKOWebsitePreference(SettingFragment settingFragment) {
        super(settingFragment);
        this.correspondingPrefKey = "pref_hko_website";
    }

    @Override
    public void setupLayout() {

        // This entry must be declared in the fragment's screen under this key; a null result from
        // findPreference would make setTitle throw.
        Preference pref = parentFragment.findPreference(correspondingPrefKey);
        pref.setTitle(localResReader.getResString("setting_hko_website_title_"));

        pref.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                FirebaseAnalyticsHelper.getInstance(parentFragment.getActivity()).logMenuEntry(
                        "app_settings.other_services.hko_website");

                // The resource name differs from the analytics path; both must be kept in step by
                // hand if the entry changes.
                String res = "mainApp_setting_hkopda_";
                Uri uri = Uri.parse(localResReader.getResString(res));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                parentFragment.startActivity(intent);
                return true;
            }
        });
    }
}
