/*
 * Gives the preference stored under "pref_app_theme" a localized title and a change listener built
 * from this object, and does nothing when the settings screen has no such preference.
 */
package hko.settings.global;

import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;

import w8.MakeMarkerBounceObserver;

public class AppThemeAbstractPreference extends AbstractPreference {

    public AppThemeAbstractPreference(SettingFragment fragment) {
        super(fragment, "pref_app_theme");
    }

    @Override public void setupLayout() {
        AppThemePreference preference = fragment.findPreference(prefKey);

        if (preference != null) {
            preference.setTitle(localResReader.getResString("base_theme_"));
            preference.setOnPreferenceChangeListener(new MakeMarkerBounceObserver(this));
        }
    }
}
