/*
 * Reacts to an Integer setting chosen in the nowcast screen, with the constructor's type code
 * deciding which preference is written. Type 0 stores the layer status, then redraws and refreshes
 * stale data. Type 1 stores the layer transparency and only updates the time labels. Type 2 stores
 * the map-button status with no redraw. Any other type writes nothing and only redraws and
 * refreshes.
 */
package unnamed;

import hko.nowcast.NowcastActivity;

public final class NowcastSettingListener implements ValueListener {

    public final int settingType;
    public final NowcastActivity activity;

    @Override
    public final void onValueChanged(Object obj) {
        final int i = this.settingType;
        final NowcastActivity nowcastActivity = this.activity;
        // For types 0 to 2 a null value fails on unboxing; the default branch never unboxes it.
        final Integer num = (Integer) obj;
        switch (i) {
            case 0:
                final int intValue = num.intValue();
                SettingsStore settingsStore = nowcastActivity.settings;
                // The value comes first and the key second in this putInt.
                settingsStore.prefs.putInt(intValue, "nowcast_layer_status");
                nowcastActivity.updateView();
                nowcastActivity.refreshIfStale();
                return;
            case 1:
                final int intValue2 = num.intValue();
                SettingsStore settingsStore2 = nowcastActivity.settings;
                settingsStore2.prefs.putInt(intValue2, "nowcast_rainfall_lightning_layer_transparency");
                nowcastActivity.updateTimeLabels();
                return;
            case 2:
                final int intValue3 = num.intValue();
                SettingsStore settingsStore3 = nowcastActivity.settings;
                settingsStore3.prefs.putInt(intValue3, "nowcast_maps_btn_status");
                return;
            default:
                // Read kept for class initialization.
                final NowcastCompanion companion = NowcastActivity.Companion;
                nowcastActivity.updateView();
                nowcastActivity.refreshIfStale();
                return;
        }
    }

    public NowcastSettingListener(NowcastActivity nowcastActivity, int i) {
        this.settingType = i;
        this.activity = nowcastActivity;
    }
}
