/*
 * Wraps the preference keyed pref_hko_gprd_website: it sets a localized title, and a click opens
 * the address held in a string resource through an ACTION_VIEW intent.
 */
package hko.settings.other.preference;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class GPRDWebsitePreference extends AbstractPreference {
    @Override
    public void setupLayout() {
        // findPreference returns null when the key is absent from the fragment, and then the
        // setTitle call below throws a NullPointerException.
        Preference _pref = fragment.findPreference(prefKey);

        _pref.setTitle(localResReader.getResString("setting_gprd_website_title_"));
        _pref.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The URL is read from resources at click time. If no installed app can handle the
                // view intent, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(localResReader.getResString("mainApp_setting_gprd_website_"));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(webIntent);
                return true;
            }
        });
    }

    public GPRDWebsitePreference(SettingFragment fragment) {
        super(fragment, "pref_hko_gprd_website");
    }
}
