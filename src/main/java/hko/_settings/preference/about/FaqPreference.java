/*
 * Titles the FAQ entry and, on click, starts an ACTION_VIEW intent for a link read from localized
 * resources, so the link opens in whatever external app handles it. No in-app activity, document
 * type or custom transition is involved.
 */
package hko._settings.preference.about;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko._settings.preference.listener.OnPreferenceClickedListener;

public final class FaqPreference extends AbstractPreference {

    public FaqPreference(SettingFragment fragment) {
        super(fragment);
        prefKey = "pref_faq";
    }

    @Override
    public void setupLayout() {
        Preference prefFaq = fragment.findPreference(prefKey);
        prefFaq.setTitle(localResReader.getResString("mainApp_setting_faq_title_"));
        prefFaq.setOnPreferenceClickListener(new OnPreferenceClickedListener() {
            @Override
            public boolean onPreferenceClicked(Preference preference) {
                // The link is read from mainApp_setting_faq_link_ on each click rather than at
                // setup, then parsed into a Uri for the view intent.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        localResReader.getResString("mainApp_setting_faq_link_"))));
                return true;
            }
        });
    }
}
