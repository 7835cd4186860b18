package common;

import android.content.Context;

import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.preference.PreferenceControl;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Warning subscriptions, names and the daily analytics record of warning polling.
 */
public final class WarningUtils {
    private WarningUtils() {
    }

    /**
     * Whether the user takes notifications of the warning type; a type never set counts as taken.
     */
    public static boolean isWarningTypeOn(PreferenceControl prefControl, String warningType) {
        return prefControl.isWarningTypePrefOn(warningType, true);
    }

    /**
     * The warning's name in the chosen language, from the string "warning_<id>_name_<lang>".
     */
    public static String warningIdToName(LocalResourceReader localResReader, String warningId) {
        return localResReader.getResString("warning_" + warningId + "_name_");
    }

    /**
     * Records one polling request of warnings a day (Hong Kong date) in analytics.
     */
    public static void logPollingWarningRequest(Context context) {
        PreferenceControl prefControl = new PreferenceControl(context);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(prefControl.getHKODate());
        if (!prefControl.isAnalyticsPollingWarningRequested(today)) {
            FirebaseAnalyticsHelper.getInstance(context, prefControl).logWarning(Event.Warning.REQUEST, today);
            prefControl.setAnalyticsPollingWarningRequested(today);
        }
    }
}
