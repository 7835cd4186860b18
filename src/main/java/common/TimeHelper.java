package common;

import android.content.Context;

import common.preference.PreferenceControl;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.LocalizedDateFormatter;

/**
 * Writes dates and weekdays in Hong Kong time and in the app's language ("en", "tc" or "sc").
 */
public final class TimeHelper {
    public static final TimeZone HK_TIMEZONE = TimeZone.getTimeZone("Asia/Hong_Kong");

    public final Context context;
    public final PreferenceControl prefControl;

    public TimeHelper(Context context) {
        this(context, new PreferenceControl(context));
    }

    public TimeHelper(Context context, PreferenceControl prefControl) {
        this.context = context;
        this.prefControl = prefControl;
    }

    /**
     * The instant whose wall-clock time in the zone equals the given one read as UTC, i.e. the
     * zone's offset taken off.
     */
    public static long toUTC(long time, TimeZone timeZone) {
        return time - timeZone.getOffset(time);
    }

    /**
     * The date written in the pattern, in Hong Kong time, with English names.
     */
    public static String getFormatDate(Context context, Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(HK_TIMEZONE);
        return dateFormat.format(date);
    }

    private Locale getLocale() {
        switch (prefControl.getLanguage()) {
            case "tc":
                return Locale.TRADITIONAL_CHINESE;
            case "sc":
                return Locale.SIMPLIFIED_CHINESE;
            default:
                return Locale.ENGLISH;
        }
    }

    /**
     * The date written in the pattern, in Hong Kong time and the app's language; "[E]", "[EEE]", "[M]"
     * and "[MMM]" stand for the language's weekday and month names (LocalizedDateFormatter).
     */
    public String getFormatDate(Date date, String pattern) {
        if (pattern.contains("[")) {
            return new LocalizedDateFormatter(context).format(date, pattern);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, getLocale());
        dateFormat.setTimeZone(HK_TIMEZONE);
        return dateFormat.format(date);
    }

    public String getWidgetFormatDate(Date date, String pattern) {
        return getFormatDate(date, pattern);
    }

    public String format(String pattern, Date date) {
        return getFormatDate(date, pattern);
    }

    /**
     * The weekday's name in the app's language, short ("Mon") or full ("Monday"); dayOfWeek runs
     * from 0 for Sunday to 6 for Saturday.
     */
    public String getFormatDayOfWeek(int dayOfWeek, boolean isShort) {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(getLocale());
        String[] names = isShort ? symbols.getShortWeekdays() : symbols.getWeekdays();
        return names[dayOfWeek + 1];
    }
}
