package common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Hong Kong time zone that the observatory's times are given in, and conversions from it.
 */
public final class TimeHelper {
    public static final TimeZone HK_TIMEZONE = TimeZone.getTimeZone("Asia/Hong_Kong");

    private TimeHelper() {
    }

    /**
     * The instant whose wall-clock time in the zone equals the given one read as UTC, i.e. the
     * zone's offset taken off.
     */
    public static long toUTC(long time, TimeZone timeZone) {
        return time - timeZone.getOffset(time);
    }

    /**
     * The date written in the pattern, in Hong Kong time.
     */
    public static String getFormatDate(Context context, Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(HK_TIMEZONE);
        return dateFormat.format(date);
    }
}
