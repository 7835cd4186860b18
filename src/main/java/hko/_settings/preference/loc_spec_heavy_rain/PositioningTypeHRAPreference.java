/*
 * Settings row that shows how the home location is found and opens the positioning agreement
 * screen when tapped. setupLayout writes a summary with the auto or manual label followed by the
 * location name in parentheses. canEnabled returns true, so the fragment's subscription-based
 * enable toggling applies to this row.
 */
package hko._settings.preference.loc_spec_heavy_rain;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._settings.PositioningAgreementActivity;
import hko._settings.preference.AbstractPreference;

public final class PositioningTypeHRAPreference extends AbstractPreference {
    public PositioningTypeHRAPreference(LocSpecHeavyRainSettingFragment parentFragment) {
        super(parentFragment);
        // Must match a preference key in the fragment's XML; the row is looked up without a null
        // check.
        correspondingPrefKey = "pref_my_location";
    }

    @Override
    public boolean canEnabled() {
        return true;
    }

    @Override
    public void setupLayout() {
        // Not null-checked; a missing key makes setup throw and the base class drop it.
        Preference myLocation = parentFragment.findPreference(correspondingPrefKey);

        myLocation.setTitle(localResReader.getResString("homepage_add_page_current_name_"));
        // The summary is built as label plus "(" name ")", for example the auto label followed by
        // the location name in parentheses.
        if (prefControl.isAutoPosition()) {
            myLocation.setSummary(localResReader.getResString("positioning_auto_") + "(" + prefControl.getHomePageLocationName() + ")");
        } else {
            myLocation.setSummary(localResReader.getResString("positioning_manual_") + "(" + prefControl.getHomePageLocationName() + ")");
        }

        myLocation.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Activity activity = parentFragment.getActivity();
                // A detached fragment opens nothing, but the click is still reported as handled.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, PositioningAgreementActivity.class));
                }
                return true;
            }
        });
    }
}
