/*
 * Formats tide times and builds the tide data link. formatTime turns a 4-character HHmm string, or
 * a 12-character string whose last four characters are hour and minute, into "HH:mm".
 * buildTideLink fills a string resource with the location and a yyyyMMdd date taken three hours
 * before the current time, after that time is shifted by the stored time difference.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class AstroTideUtils {

    public static String formatTime(String time) {
        if (time != null) {
            String trimmed = time.trim();
            if(trimmed.length() == 4) {
                return (trimmed.substring(0,2) + ":" + trimmed.substring(2,4));
            }else if (trimmed.length() == 12) {
                // Characters 8 to 11 of a 12-character value, e.g. "202401050930" gives "09:30".
                return (trimmed.substring(8,10) + ":" + trimmed.substring(10));
            }

        }
        // Null input or any other trimmed length, such as 5 characters, gives null.
        return null;
    }

    public static String buildTideLink(Context context, SettingsStore prefs, String location) {
        try {
            java.util.Date now = new java.util.Date(System.currentTimeMillis() - prefs.getTimeDifference());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // Going back three hours can change the date, e.g. 01:30 on the 5th gives a date
            // string for the 4th.
            calendar.add(Calendar.HOUR, -3);
            java.util.Date threeHoursAgo = calendar.getTime();
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            String dateStr = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(threeHoursAgo);
            return context.getString(R.string.astro_tide_data_link3, location, dateStr);
        } catch (Exception e) {
            return null;
        }
    }

}
