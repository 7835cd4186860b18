package alarm;

import android.content.Context;
import android.content.SharedPreferences;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.notification.WarningNotificationSetup;

/**
 * Prepares the settings that the warning polling alarm reads.
 */
public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /**
     * Writes the default warning and SWT notification choices once (kept on later calls) and
     * moves the polling interval to the current one.
     */
    public static void initialize(Context context, LocalResourceReader localResReader, PreferenceControl prefControl) {
        SharedPreferences preferences = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        WarningNotificationSetup.FirstTimeSetup(context, preferences, preferences.edit());
    }
}
