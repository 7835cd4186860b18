/*
 * Sets up the FAQ entry, whose click opens the FAQ web address in an external viewer rather than
 * an in-app page. The static toFAQPage builds that intent from a localized string and needs only a
 * LocalResourceReader, not this handler.
 */
package hko.settings.about.preference;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import common.LocalResourceReader;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceCompatClickedListener;

public final class FaqPreference
        extends
        AbstractPreference {


    public FaqPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_faq");
    }

    @NonNull
    public static Intent toFAQPage(@NonNull LocalResourceReader resourceReader) {
        String url = resourceReader.getResString("mainApp_setting_faq_link_");
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        preference.setTitle(this.localResReader.getResString("mainApp_setting_faq_title_"));
        preference.setOnPreferenceClickListener(new OnPreferenceCompatClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                fragment.startActivity(FaqPreference.toFAQPage(localResReader));
                return true;
            }
        });
    }
}
