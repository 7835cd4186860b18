/*
 * Shows a font-size row whose click sends the user to the system display settings, where text size
 * is changed. No font size is stored here.
 */
package hko._settings.preference;

import android.content.Intent;
import android.provider.Settings;

import androidx.preference.Preference;

import hko._settings.AppSettingFragment;

public final class FontSizePreference extends AbstractPreference implements Preference.OnPreferenceClickListener {
    public FontSizePreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_fontsize";
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            // A failed launch, such as no activity handling the intent, is ignored, and the click
            // still reports handled.
            fragment.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(prefKey);

        preference.setTitle(localResReader.getResString("setting_fontsize_title_"));
        preference.setSummary(localResReader.getResString("setting_fontsize_content_"));
        preference.setOnPreferenceClickListener(this);
    }
}
