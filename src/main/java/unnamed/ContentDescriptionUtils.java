package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hk.gov.nordatia.android.maps.model.LatLng;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.vo.WindDial;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds spoken descriptions; helpers return an empty string when inputs are missing or
 * placeholders.
 */
public abstract class ContentDescriptionUtils {
    /**
     * Any exception gives an empty string; a failed key lookup formats an empty pattern, which
     * also gives an empty string.
     */
    public static String formatIfValid(final LocalResourceReader className, final String key, final String s) {
        try {
            if (isValidValue(s)) {
                final Locale english = Locale.ENGLISH;
                String g;
                try {
                    g = className.getResString(key);
                }
                catch (Exception ex) {
                    g = "";
                }
                // A fixed English locale keeps locale-sensitive formatting the same on every
                // device.
                return String.format(english, g, s);
            }
        }
        catch (Exception ex2) {
            return "";
        }
        return "";
    }
    
    public static String formatCountingPair(final LocalResourceReader entity, final String s, final String s2) {
        // Both values must be non-empty; unlike formatIfValid, format errors here are not caught.
        if (StringUtils3.isNotNullOrEmpty(s) && StringUtils3.isNotNullOrEmpty(s2)) {
            return String.format(entity.getResString("accessibility_counting_"), s, s2);
        }
        return "";
    }
    
    public static String describeCoordinates(final Resources resources, final LatLng latLng) {
        String s = "";
        String s2 = "";
        // A null position still returns the newline separator between two empty lines.
        if (latLng != null) {
            final double latitude = latLng.latitude;
            // Zero counts as north; the hemisphere word carries the sign, so -22.3 reads as 22.3
            // south.
            if (latitude >= 0.0) {
                s2 = resources.getString(R.string.accessibility_latitude_north_format, new Object[] { Math.abs(latLng.latitude) });
            }
            else {
                s2 = resources.getString(R.string.accessibility_latitude_south_format, new Object[] { Math.abs(latitude) });
            }
            final double longitude = latLng.longitude;
            if (longitude >= 0.0) {
                s = resources.getString(R.string.accessibility_longitude_east_format, new Object[] { Math.abs(longitude) });
            }
            else {
                s = resources.getString(R.string.accessibility_longitude_west_format, new Object[] { Math.abs(longitude) });
            }
        }
        // Latitude line first, then longitude.
        return String.format("%1$s\n%2$s", s2, s);
    }
    
    public static String formatTempMinMax(final LocalResourceReader entity, final String s, final String s2) {
        if (isValidValue(s) && isValidValue(s2)) {
            return String.format(entity.getResString("accessibility_temp_min_max_format_"), s, s2);
        }
        return "";
    }
    
    public static String formatDayDate(final LocalizedDateFormatter localizedDateFormatter, final Date date) {
        String s;
        // Only exactly "en" gets the English pattern; every other language uses the month-and-day
        // characters pattern.
        if ("en".equals(localizedDateFormatter.settings.getLang())) {
            s = "dd MMMM";
        }
        else {
            s = "M\u6708dd\u65e5";
        }
        return localizedDateFormatter.format(date, s);
    }
    
    public static String tideLabel(final LocalResourceReader className, final String s) {
        // Trimmed and upper-cased before matching; null or any other value gives an empty string.
        final String upperCase = StringUtils3.trimNullToEmpty(s).toUpperCase();
        if (upperCase.equals("LOW")) {
            return className.getResString("base_tide_low_");
        }
        if (upperCase.equals("HIGH")) {
            return className.getResString("base_tide_high_");
        }
        return "";
    }
    
    public static String formatTimeInterval(final LocalResourceReader entity, final String s, final String s2) {
        if (StringUtils3.isNotNullOrEmpty(s) && StringUtils3.isNotNullOrEmpty(s2)) {
            return String.format(entity.getResString("time_interval_from_to_"), s, s2);
        }
        return "";
    }
    
    public static String formatUpdateTime(final Context context, final PreferenceControl settingsStore, final LocalResourceReader localizedStrings, final Date date) {
        final LocalizedDateFormatter localizedDateFormatter = new LocalizedDateFormatter(context);
        String s;
        if ("en".equals(settingsStore.getLanguage())) {
            s = "yyyy dd MMMM HH:mm";
        }
        else {
            s = "yyyy \u5e74 MM\u6708 dd\u65e5 HH:mm";
        }
        // The formatted time goes through formatIfValid, so a placeholder value gives an empty
        // string.
        return formatIfValid(localizedStrings, "accessibility_update_at_", localizedDateFormatter.format(date, s));
    }
    
    public static String weekdayName(final LocalizedDateFormatter localizedDateFormatter, final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Field 7 is Calendar.DAY_OF_WEEK.
        final int value = instance.get(7);
        int n = 0;
        // Calendar.DAY_OF_WEEK (Sunday = 1) to a zero-based weekday index
        Label_0078: {
            switch (value) {
                default: {
                    // Values outside 1..7 pass through unchanged.
                    n = value;
                    break;
                }
                case 7: {
                    n = 6;
                    break;
                }
                case 6: {
                    n = 5;
                    break;
                }
                case 5: {
                    n = 4;
                    break;
                }
                case 4: {
                    n = 3;
                    break;
                }
                case 3: {
                    n = 2;
                    break;
                }
                case 2: {
                    n = 1;
                    break;
                }
                case 1: {
                    // Sunday leaves n at 0.
                    break Label_0078;
                }
            }
        }
        return localizedDateFormatter.getWeekDayShortForm(n, false);
    }
    
    public static String weekdayDescription(final LocalResourceReader localizedStrings, final Date time) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        // Keys follow DAY_OF_WEEK numbering, 1 being Sunday; any other value gives an empty
        // string.
        switch (instance.get(7)) {
            default: {
                return "";
            }
            case 7: {
                return localizedStrings.getResString("base_weekday_type2_7_");
            }
            case 6: {
                return localizedStrings.getResString("base_weekday_type2_6_");
            }
            case 5: {
                return localizedStrings.getResString("base_weekday_type2_5_");
            }
            case 4: {
                return localizedStrings.getResString("base_weekday_type2_4_");
            }
            case 3: {
                return localizedStrings.getResString("base_weekday_type2_3_");
            }
            case 2: {
                return localizedStrings.getResString("base_weekday_type2_2_");
            }
            case 1: {
                return localizedStrings.getResString("base_weekday_type2_1_");
            }
        }
    }
    
    public static String windDescription(final LocalResourceReader localizedStrings, final String s, final String s2) {
        try {
            if (StringUtils3.isNotNullOrEmpty(s2)) {
                // A zero speed reads as calm before the direction is checked; a non-numeric speed
                // throws and gives an empty string.
                if (Double.parseDouble(s2) == 0.0) {
                    return localizedStrings.getResString("mainApp_Wind_Calm_");
                }
                String upperCase = "";
                if (s != null) {
                    upperCase = s.toUpperCase();
                }
                // Variable direction takes precedence over the dial description.
                if (StringUtils3.contentEqualsNonNull(upperCase, "VARIABLE")) {
                    return localizedStrings.getResString("mainApp_Wind_Variable_");
                }
                final String n = WindDial.getWindDirection(localizedStrings, s);
                if (isValidValue(n) && isValidValue(s2)) {
                    return String.format(Locale.ENGLISH, localizedStrings.getResString("accessibility_wind_dial_format_"), n, s2);
                }
            }
        }
        catch (Exception ex) {
            return "";
        }
        return "";
    }
    
    /**
     * With only the first value it is returned alone; a missing first value gives an empty string
     * even if the second is set.
     */
    public static String formatChange(final LocalResourceReader entity, final String s, final String s2) {
        if (StringUtils3.isNotNullOrEmpty(s) && StringUtils3.isNotNullOrEmpty(s2)) {
            return String.format(entity.getResString("wx_change_from_to_"), s, s2);
        }
        if (StringUtils3.isNotNullOrEmpty(s)) {
            return s;
        }
        return "";
    }
    
    public static boolean isValidValue(final String s) {
        final String trimNullToEmpty = StringUtils3.trimNullToEmpty(s);
        // Blank, dash and N/A-style placeholders count as missing; matching is case-sensitive
        // after trimming.
        return !"".equals(trimNullToEmpty) && !"N/A".equals(trimNullToEmpty) && !"N\\A".equals(trimNullToEmpty) && !"NA".equals(trimNullToEmpty) && !"-".equals(trimNullToEmpty) && !"--".equals(trimNullToEmpty);
    }
    
    public static void setDescription(final RemoteViews remoteViews, final int n, final String s) {
        if (isValidValue(s)) {
            remoteViews.setContentDescription(n, s);
            return;
        }
        // Invalid text sets a single space rather than clearing the description.
        remoteViews.setContentDescription(n, " ");
    }
}
