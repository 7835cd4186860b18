/*
 * Wraps the preference keyed pref_hko_sina_blog: it sets a localized title, and a click opens the
 * address held in a string resource through an ACTION_VIEW intent.
 */
package hko.settings.other.preference;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class HKOSinaBlogPreference extends AbstractPreference {
    @Override
    public void setupLayout() {
        // requireNonNull makes a key missing from the fragment fail here, during setup, with a
        // NullPointerException.
        Preference _pref = ObjectsCompat.requireNonNull(fragment.findPreference(prefKey));

        _pref.setTitle(localResReader.getResString("setting_hko_sina_blog_title_"));
        _pref.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The URL is read from resources at click time. If no installed app can handle the
                // view intent, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(localResReader.getResString("mainApp_setting_weibo_"));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(webIntent);
                return true;
            }
        });
    }

    public HKOSinaBlogPreference(SettingFragment fragment) {
        super(fragment, "pref_hko_sina_blog");
    }
}
