/*
 * Turns raw weather values, dates and positions into spoken text for screen readers by filling
 * localised format strings from LocalResourceReader. The temperature, humidity, wind and PSR
 * helpers pass their values through formatIfValid, which checks every value with isValidValue
 * before formatting and turns any failure into an empty string. A caller can therefore set the
 * result straight onto a view. The month-day and full-date helpers choose an English or Chinese
 * pattern from the language preference and have TimeHelper format it. The weekday and Date-based
 * interval helpers read the time in the Hong Kong zone.
 */
package common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.vo.DayWeatherInfo;
import hko.vo.DayWeatherInfoUtils;
import hko.vo.LocspcCurrentWeather;
import hko.vo.WindDial;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Spoken descriptions of the app's values; a missing or placeholder value ("", "N/A", "-"...)
 * gives an empty string.
 */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /**
     * Trims first, so null and whitespace-only text count as missing. The placeholders are matched
     * exactly, so "n/a" in lower case counts as valid.
     */
    public static boolean isValidValue(@Nullable String s) {
        String value = StringUtils.trimToEmpty(s);
        return !"".equals(value) && !"N/A".equals(value) && !"N\\A".equals(value) && !"NA".equals(value)
                && !"-".equals(value) && !"--".equals(value);
    }

    /**
     * Sets the description of a widget view; an invalid text sets a single space rather than
     * leaving the previous description.
     */
    public static void setContentDescription(RemoteViews remoteViews, int viewId, @Nullable String description) {
        if (isValidValue(description)) {
            remoteViews.setContentDescription(viewId, description);
        } else {
            remoteViews.setContentDescription(viewId, " ");
        }
    }

    /**
     * Returns "" as soon as one value is invalid, so a pair like ("25", "N/A") gives "" rather
     * than half a sentence. A missing resource string or a format that doesn't fit the values is
     * caught and also gives "".
     */
    private static String formatIfValid(LocalResourceReader localResReader, String key, String... values) {
        try {
            for (String value : values) {
                if (!isValidValue(value)) {
                    return "";
                }
            }
            // The cast passes the values as the format's arguments in order, e.g. lower as the
            // first and upper as the second in getMinMaxTemperature.
            return String.format(Locale.ENGLISH, localResReader.getResString(key), (Object[]) values);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only "en" counts as English; any other language setting, an unset one included, picks the
     * Chinese patterns.
     */
    private static boolean isEnglish(TimeHelper timeHelper) {
        return "en".equals(timeHelper.prefControl.getLanguage());
    }

    public static String getTempWithoutUnit(LocalResourceReader localResReader, String temp) {
        return formatIfValid(localResReader, "accessibility_temp_without_unit_format_", temp);
    }

    public static String getMaxTemp(LocalResourceReader localResReader, String temp) {
        return formatIfValid(localResReader, "accessibility_max_temp_format_", temp);
    }

    public static String getMinTemp(LocalResourceReader localResReader, String temp) {
        return formatIfValid(localResReader, "accessibility_min_temp_format_", temp);
    }

    public static String getMaxTempWithoutUnit(LocalResourceReader localResReader, String temp) {
        return formatIfValid(localResReader, "accessibility_max_temp_without_unit_format_", temp);
    }

    public static String getMinTempWithoutUnit(LocalResourceReader localResReader, String temp) {
        return formatIfValid(localResReader, "accessibility_min_temp_without_unit_format_", temp);
    }

    public static String getMinMaxTemperature(LocalResourceReader localResReader, String lower, String upper) {
        return formatIfValid(localResReader, "accessibility_temp_min_max_format_", lower, upper);
    }

    public static String getRH(LocalResourceReader localResReader, String rh) {
        return formatIfValid(localResReader, "accessibility_rh_format_", rh);
    }

    public static String getMinMaxRelativeHumidity(LocalResourceReader localResReader, String lower, String upper) {
        return formatIfValid(localResReader, "accessibility_rh_min_max_format_", lower, upper);
    }

    public static String getWind(LocalResourceReader localResReader, String windSpeed) {
        return formatIfValid(localResReader, "accessibility_wind_format_", windSpeed);
    }

    /**
     * "Calm" for a zero speed, "variable" for a variable direction, else the direction and the
     * speed; empty when the speed is missing or not a number.
     */
    public static String getWindDial(LocalResourceReader localResReader, LocspcCurrentWeather data) {
        try {
            String direction = data.getWind().getDirection();
            String speed = data.getWind().getSpeed();
            // An empty or null speed skips to the final empty return.
            if (StringUtils.isNotEmpty(speed)) {
                // A speed that isn't a number throws here and is caught below as "". "0" and
                // "0.00" both parse to zero and give calm. Calm is checked before the direction,
                // so a zero speed with a variable direction is spoken as calm.
                if (Double.parseDouble(speed) == 0.0) {
                    return localResReader.getResString("mainApp_Wind_Calm_");
                }
                if ("VARIABLE".equalsIgnoreCase(direction)) {
                    return localResReader.getResString("mainApp_Wind_Variable_");
                }
                // The direction is first turned into words; formatIfValid still drops the whole
                // text if that result is a placeholder.
                return formatIfValid(localResReader, "accessibility_wind_dial_format_",
                        WindDial.getWindDirection(localResReader, direction), speed);
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * "high"/"low" (any case) to the tide word; anything else gives an empty string.
     */
    public static String getTide(LocalResourceReader localResReader, String tideEvent) {
        String event = StringUtils.trimToEmpty(tideEvent).toUpperCase(Locale.ENGLISH);
        if ("LOW".equals(event)) {
            return localResReader.getResString("base_tide_low_");
        }
        if ("HIGH".equals(event)) {
            return localResReader.getResString("base_tide_high_");
        }
        return "";
    }

    public static String getPSR(LocalResourceReader localResReader, DayWeatherInfo dayWeatherInfo) {
        return formatIfValid(localResReader, "accessibility_psr_format_", DayWeatherInfoUtils.getPSR(dayWeatherInfo));
    }

    /**
     * Two weather descriptions as a change from one to the other; the first alone when there is
     * no second.
     */
    public static String getWxDesc(LocalResourceReader localResReader, String wxDesc, String wxDesc2) {
        // If either description is empty, the first one is returned alone and trimmed; the
        // combined form is not trimmed.
        if (StringUtils.isNotEmpty(wxDesc) && StringUtils.isNotEmpty(wxDesc2)) {
            return String.format(localResReader.getResString("wx_change_from_to_"), wxDesc, wxDesc2);
        }
        return StringUtils.trimToEmpty(wxDesc);
    }

    /**
     * "Page i of n" of a card's contents.
     */
    public static String getCounting(LocalResourceReader localResReader, String index, String total) {
        // With index "2" and total "5" these fill the string's first and second arguments; a
        // missing one gives "".
        if (StringUtils.isNotEmpty(index) && StringUtils.isNotEmpty(total)) {
            return String.format(localResReader.getResString("accessibility_counting_"), index, total);
        }
        return "";
    }

    public static String getTimeInterval(LocalResourceReader localResReader, Date from, Date to) {
        if (from == null || to == null) {
            return "";
        }
        // A new formatter is made on each call, so concurrent callers share no formatter state.
        // Times are shown in Hong Kong time whatever the device zone, e.g. "09:00" and "12:30".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeHelper.HK_TIMEZONE);
        return String.format(localResReader.getResString("time_interval_from_to_"), format.format(from), format.format(to));
    }

    /**
     * The same text from times already formatted ("HH:mm"); "" when either is empty.
     */
    public static String getTimeInterval(LocalResourceReader localResReader, String from, String to) {
        if (StringUtils.isEmpty(from) || StringUtils.isEmpty(to)) {
            return "";
        }
        return String.format(localResReader.getResString("time_interval_from_to_"), from, to);
    }

    public static String getMonthDayDate(TimeHelper timeHelper, Date date) {
        return timeHelper.getFormatDate(date, isEnglish(timeHelper) ? "dd MMMM" : "M\u6708dd\u65e5");
    }

    public static String getMonthDayHourMinuteDate(TimeHelper timeHelper, Date date) {
        return timeHelper.getFormatDate(date, isEnglish(timeHelper) ? "dd MMMM HH:mm" : "M\u6708dd\u65e5 HH:mm");
    }

    /**
     * The date and time with its year, as Hong Kong Time ("accessibility_hkt_format_").
     */
    public static String getHKTYearMonthDayHourMinuteDate(LocalResourceReader localResReader, TimeHelper timeHelper, Date date) {
        // These patterns are the month-day-hour-minute ones with the year put in front.
        String time = timeHelper.getFormatDate(date, isEnglish(timeHelper) ? "yyyy dd MMMM HH:mm" : "yyyy\u5e74M\u6708dd\u65e5 HH:mm");
        return String.format(localResReader.getResString("accessibility_hkt_format_"), time);
    }

    public static String getUpdateDateTime(Context context, PreferenceControl prefControl, LocalResourceReader localResReader, Date date) {
        // The TimeHelper is built here from context and prefControl. The Chinese pattern has
        // spaces and a two-digit month, unlike the other dated helpers, and the result goes
        // through formatIfValid, so a placeholder time gives "".
        TimeHelper timeHelper = new TimeHelper(context, prefControl);
        String time = timeHelper.getFormatDate(date, isEnglish(timeHelper) ? "yyyy dd MMMM HH:mm" : "yyyy\u5e74 MM\u6708 dd\u65e5 HH:mm");
        return formatIfValid(localResReader, "accessibility_update_at_", time);
    }

    /**
     * The weekday's full name in the app's language.
     */
    public static String getWeekDate(TimeHelper timeHelper, Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7; subtracting one gives the 0-6 index TimeHelper
        // takes, e.g. Wednesday is 4 and index 3. Because the calendar is in Hong Kong time, near
        // midnight the weekday can differ from the device's zone.
        Calendar calendar = Calendar.getInstance(TimeHelper.HK_TIMEZONE);
        calendar.setTime(date);
        return timeHelper.getFormatDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1, false);
    }

    /**
     * The weekday from the strings "base_weekday_type2_1_" (Sunday) to "base_weekday_type2_7_".
     */
    public static String getWidgetWeekDate(LocalResourceReader localResReader, Date date) {
        Calendar calendar = Calendar.getInstance(TimeHelper.HK_TIMEZONE);
        calendar.setTime(date);
        // Here DAY_OF_WEEK is used unchanged, so Wednesday (4) reads "base_weekday_type2_4_".
        return localResReader.getResString("base_weekday_type2_" + calendar.get(Calendar.DAY_OF_WEEK) + "_");
    }

    /**
     * Latitude line, then longitude line; the hemisphere word carries the sign.
     */
    public static String getLatLng(LocalResourceReader localResReader, LatLng latLng) {
        String lat = "";
        String lng = "";
        if (latLng != null) {
            Resources resources = localResReader.getContext().getResources();
            // Math.abs drops the sign, which is carried instead by the choice of north/south or
            // east/west string; 0 counts as north or east.
            lat = resources.getString(latLng.latitude >= 0.0 ? R.string.accessibility_latitude_north_format
                    : R.string.accessibility_latitude_south_format, Math.abs(latLng.latitude));
            lng = resources.getString(latLng.longitude >= 0.0 ? R.string.accessibility_longitude_east_format
                    : R.string.accessibility_longitude_west_format, Math.abs(latLng.longitude));
        }
        // With a null position both parts are empty, which leaves just the line break.
        return String.format("%1$s\n%2$s", lat, lng);
    }
}
