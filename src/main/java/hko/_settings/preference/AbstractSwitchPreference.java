/*
 * Switch-row base that ties a SettingFragment subtype to a row acting as both a
 * SwitchPlusClickPreference switch-click listener and a preference change listener. Subclasses
 * must supply onClick, setupLayout and onPreferenceChange.
 */
package hko._settings.preference;

import android.view.View;

import androidx.preference.Preference;

import hko.UIComponent.SwitchPlusClickPreference;
import hko._settings.SettingFragment;

public abstract class AbstractSwitchPreference<T extends SettingFragment> extends AbstractPreference implements SwitchPlusClickPreference.SwitchClickListener, Preference.OnPreferenceChangeListener {
    public AbstractSwitchPreference(T settingFragment) {
        super(settingFragment);
    }

    @Override
    public abstract void onClick(View view);
}
