/*
 * Builds the locspc HRA detail screen from R.xml.setting_lhr and enables or disables all its items
 * according to the stored subscription flag. loadPreferences adds a channel preference only on
 * Android O and later, and a display preference on every version. The enable state is applied in
 * onCreate and again in refreshUI on each resume, so a flag changed on the main screen shows when
 * the user returns.
 */
package hko._settings.preference.heavy_rain;

import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko._settings.SettingFragment;

public final class LocSpecHeavyRainSettingFragment extends SettingFragment {

    @Override
    public void loadPreferences() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prefObjList.add(new LocspcHRAChannelPreference(this));
        }
        prefObjList.add(new LocspcHRADisplayPreference(this));
    }

    // region <Fragment Life Cycle>
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllPreferenceEnable(prefControl.isSubscribeLocspcHRA());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.setting_lhr);
    }
    // endregion

    // region <Refresh UI Methods>
    @Override
    public void refreshUI() {
        super.refreshUI();
        try {
            // If a category is missing, requireNonNull throws and the empty catch then also skips
            // setAllPreferenceEnable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Preference) ObjectsCompat.requireNonNull(findPreference("pref_notification_general_settings_category"))).setTitle(
                        localResReader.getResString("notification_general_settings_"));
                ((Preference) ObjectsCompat.requireNonNull(findPreference("pref_notification_customization_category"))).setTitle(
                        localResReader.getResString("notification_customization_"));
            }
            // refresh UI
            setAllPreferenceEnable(prefControl.isSubscribeLocspcHRA());
        } catch (Exception ignored) {}
    }
    // endregion
}
