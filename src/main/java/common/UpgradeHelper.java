package common;

import android.content.Context;

import common.preference.PreferenceControl;

/**
 * Runs once per app version: the settings of an older version are carried over, then the version is recorded.
 */
public final class UpgradeHelper {
    /**
     * The app version "5.21.1" as a number.
     */
    public static final int UPGRADE_VERSION_NUMBER = 52101;

    private UpgradeHelper() {
    }

    public static void upgradeAll(Context context, PreferenceControl prefControl, PreferenceControl preferenceControl) {
        // Both settings stores are the same preferences now, so there is nothing left to move.
        if (preferenceControl.getUpgradeVersionNumber() < UPGRADE_VERSION_NUMBER) {
            preferenceControl.setUpgradeVersionNumber(UPGRADE_VERSION_NUMBER);
        }
    }
}
