/*
 * Builds accessibility text (content descriptions) for weather data such as coordinates,
 * temperatures, wind, tides, update times and weekdays, using localized format strings looked up
 * by key. Many builders first screen their inputs with isValidValue or a not-null-or-empty test
 * and return an empty string when a value is missing or is a placeholder such as "N/A" or "--", so
 * callers can join results without null checks. formatUpdateTime passes its formatted date through
 * formatIfValid, and setDescription applies any finished text to a RemoteViews view.
 */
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

public abstract class ContentDescriptionUtils {
    /**
     * Substitutes value into the pattern stored under key. A failed lookup leaves an empty
     * pattern, so the result is "", and any formatting exception also yields "". Locale.ENGLISH
     * keeps locale-sensitive conversions independent of the device locale.
     */
    public static String formatIfValid(final LocalResourceReader strings, final String key, final String value) {
        try {
            if (isValidValue(value)) {
                String pattern;
                try {
                    pattern = strings.getResString(key);
                }
                catch (Exception ex) {
                    pattern = "";
                }
                return String.format(Locale.ENGLISH, pattern, value);
            }
        }
        catch (Exception e) {
            return "";
        }
        return "";
    }
    
    /**
     * Both parts must be non-empty, but unlike formatTempMinMax, placeholders such as "--" are not
     * filtered here.
     */
    public static String formatCountingPair(final LocalResourceReader strings, final String count, final String total) {
        if (StringUtils3.isNotNullOrEmpty(count) && StringUtils3.isNotNullOrEmpty(total)) {
            return String.format(strings.getResString("accessibility_counting_"), count, total);
        }
        return "";
    }
    
    /**
     * The hemisphere format is chosen by sign and given the absolute value, with zero counting as
     * north or east. For example, latitude -22.3 uses the south format with 22.3. A null latLng
     * leaves both parts empty.
     */
    public static String describeCoordinates(final Resources resources, final LatLng latLng) {
        String longitudeText = "";
        String latitudeText = "";
        if (latLng != null) {
            final double latitude = latLng.latitude;
            if (latitude >= 0.0) {
                latitudeText = resources.getString(R.string.accessibility_latitude_north_format, new Object[] { Math.abs(latLng.latitude) });
            }
            else {
                latitudeText = resources.getString(R.string.accessibility_latitude_south_format, new Object[] { Math.abs(latitude) });
            }
            final double longitude = latLng.longitude;
            if (longitude >= 0.0) {
                longitudeText = resources.getString(R.string.accessibility_longitude_east_format, new Object[] { Math.abs(longitude) });
            }
            else {
                longitudeText = resources.getString(R.string.accessibility_longitude_west_format, new Object[] { Math.abs(longitude) });
            }
        }
        // Latitude and longitude are joined by a newline, so a null latLng still returns "\n".
        return String.format("%1$s\n%2$s", latitudeText, longitudeText);
    }
    
    /**
     * Both temperatures must pass isValidValue, so "N/A" for either one gives "".
     */
    public static String formatTempMinMax(final LocalResourceReader strings, final String minTemp, final String maxTemp) {
        if (isValidValue(minTemp) && isValidValue(maxTemp)) {
            return String.format(strings.getResString("accessibility_temp_min_max_format_"), minTemp, maxTemp);
        }
        return "";
    }
    
    /**
     * The language comes from the formatter's own settings. "en" gives text such as "05 March",
     * and any other language uses the second pattern.
     */
    public static String formatDayDate(final LocalizedDateFormatter localizedDateFormatter, final Date date) {
        String pattern;
        if ("en".equals(localizedDateFormatter.settings.getLang())) {
            pattern = "dd MMMM";
        }
        else {
            pattern = "M\u6708dd\u65e5";
        }
        return localizedDateFormatter.format(date, pattern);
    }
    
    public static String tideLabel(final LocalResourceReader strings, final String tide) {
        // The comparison is made after trimming and upper-casing, so " low " matches. Null or any
        // other text returns "".
        final String upperCase = StringUtils3.trimNullToEmpty(tide).toUpperCase();
        if (upperCase.equals("LOW")) {
            return strings.getResString("base_tide_low_");
        }
        if (upperCase.equals("HIGH")) {
            return strings.getResString("base_tide_high_");
        }
        return "";
    }
    
    /**
     * Both ends must be non-empty, otherwise "" is returned.
     */
    public static String formatTimeInterval(final LocalResourceReader strings, final String from, final String to) {
        if (StringUtils3.isNotNullOrEmpty(from) && StringUtils3.isNotNullOrEmpty(to)) {
            return String.format(strings.getResString("time_interval_from_to_"), from, to);
        }
        return "";
    }
    
    /**
     * A new LocalizedDateFormatter is built on every call, while the language is read from
     * settingsStore rather than from the formatter.
     */
    public static String formatUpdateTime(final Context context, final PreferenceControl settingsStore, final LocalResourceReader localizedStrings, final Date date) {
        final LocalizedDateFormatter localizedDateFormatter = new LocalizedDateFormatter(context);
        String pattern;
        if ("en".equals(settingsStore.getLanguage())) {
            pattern = "yyyy dd MMMM HH:mm";
        }
        else {
            pattern = "yyyy \u5e74 MM\u6708 dd\u65e5 HH:mm";
        }
        // Routing the result through formatIfValid turns an empty or placeholder date string into
        // "".
        return formatIfValid(localizedStrings, "accessibility_update_at_", localizedDateFormatter.format(date, pattern));
    }
    
    public static String weekdayName(final LocalizedDateFormatter localizedDateFormatter, final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int weekdayIndex = 0;
        // Calendar.DAY_OF_WEEK (Sunday = 1) to a zero-based weekday index
        mapWeekday: {
            switch (dayOfWeek) {
                // Calendar.DAY_OF_WEEK only yields 1 to 7, so this branch is not reached in
                // practice. For example, Wednesday (4) maps to index 3.
                default: {
                    weekdayIndex = dayOfWeek;
                    break;
                }
                case 7: {
                    weekdayIndex = 6;
                    break;
                }
                case 6: {
                    weekdayIndex = 5;
                    break;
                }
                case 5: {
                    weekdayIndex = 4;
                    break;
                }
                case 4: {
                    weekdayIndex = 3;
                    break;
                }
                case 3: {
                    weekdayIndex = 2;
                    break;
                }
                case 2: {
                    weekdayIndex = 1;
                    break;
                }
                case 1: {
                    // Sunday leaves weekdayIndex at 0.
                    break mapWeekday;
                }
            }
        }
        return localizedDateFormatter.getWeekDayShortForm(weekdayIndex, false);
    }
    
    public static String weekdayDescription(final LocalResourceReader localizedStrings, final Date time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // DAY_OF_WEEK 1 (Sunday) to 7 (Saturday) maps directly to the key suffixes _1_ to _7_,
        // using the default time zone of Calendar.getInstance.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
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
    
    /**
     * Checks run in order: an empty speed gives "", a numeric zero speed such as "0.0" gives the
     * calm text whatever the direction, and "variable" in any case gives the variable text.
     * Otherwise the direction text from WindDial is formatted with speed, for example "12" from
     * the north. A non-numeric speed throws NumberFormatException, which the catch turns into "".
     */
    public static String windDescription(final LocalResourceReader localizedStrings, final String direction, final String speed) {
        try {
            if (StringUtils3.isNotNullOrEmpty(speed)) {
                if (Double.parseDouble(speed) == 0.0) {
                    return localizedStrings.getResString("mainApp_Wind_Calm_");
                }
                String upperCase = "";
                // A null direction becomes "", which cannot equal "VARIABLE".
                if (direction != null) {
                    upperCase = direction.toUpperCase();
                }
                if (StringUtils3.contentEqualsNonNull(upperCase, "VARIABLE")) {
                    return localizedStrings.getResString("mainApp_Wind_Variable_");
                }
                final String directionText = WindDial.getWindDirection(localizedStrings, direction);
                if (isValidValue(directionText) && isValidValue(speed)) {
                    return String.format(Locale.ENGLISH, localizedStrings.getResString("accessibility_wind_dial_format_"), directionText, speed);
                }
            }
        }
        catch (Exception ex) {
            return "";
        }
        return "";
    }
    
    /**
     * Both values present gives the "from to" text, only from present returns from unchanged, and
     * to alone or neither gives "".
     */
    public static String formatChange(final LocalResourceReader strings, final String from, final String to) {
        if (StringUtils3.isNotNullOrEmpty(from) && StringUtils3.isNotNullOrEmpty(to)) {
            return String.format(strings.getResString("wx_change_from_to_"), from, to);
        }
        if (StringUtils3.isNotNullOrEmpty(from)) {
            return from;
        }
        return "";
    }
    
    /**
     * Null is treated as empty, then the empty string and the placeholders "N/A", "N\A", "NA", "-"
     * and "--" are rejected. The matching is exact and case-sensitive, so "n/a" counts as valid.
     */
    public static boolean isValidValue(final String value) {
        final String trimmed = StringUtils3.trimNullToEmpty(value);
        return !"".equals(trimmed) && !"N/A".equals(trimmed) && !"N\\A".equals(trimmed) && !"NA".equals(trimmed) && !"-".equals(trimmed) && !"--".equals(trimmed);
    }
    
    public static void setDescription(final RemoteViews remoteViews, final int viewId, final String description) {
        // An invalid description is replaced by a single space, so the view always gets a
        // non-empty content description.
        if (isValidValue(description)) {
            remoteViews.setContentDescription(viewId, description);
            return;
        }
        remoteViews.setContentDescription(viewId, " ");
    }
}
