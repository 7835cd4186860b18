/*
 * Dialog button handler that opens a system settings screen chosen by mode, started from the
 * owning positioning activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import common.CommonLogic;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PositioningActivityBase owner;

    public SettingsClickListener(PositioningActivityBase owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 opens the app's settings page; any other mode opens location source settings.
        switch (mode) {
            case 0:
                try {
                    Intent settingsIntent = CommonLogic.openAppSettings();
                    owner.startActivity(settingsIntent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK opens the location settings in a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
