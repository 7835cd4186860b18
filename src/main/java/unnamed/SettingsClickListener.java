package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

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
                PositioningActivityBase positioningActivity = owner;
                try {
                    Intent settingsIntent = CommonLogic.openAppSettings();
                    positioningActivity.startActivity(settingsIntent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                PositioningActivityBase context = owner;
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
