package common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formatting of dates, numbers and coordinates, and the screen facts that the older screens size
 * their views by.
 */
public final class FormatHelper {
    public static final String new_line = "\n";

    private FormatHelper() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        dateFormat.setTimeZone(TimeHelper.HK_TIMEZONE);
        return dateFormat;
    }

    /**
     * The Hong Kong time in the pattern read as a date; null when it does not match.
     */
    public static Date StringToDate(String text, String pattern) {
        try {
            return format(pattern).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static Calendar StringToCalendar(String text, String pattern) {
        Date date = StringToDate(text, pattern);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(TimeHelper.HK_TIMEZONE);
        calendar.setTime(date);
        return calendar;
    }

    public static String FormatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String FormatCalendar(Calendar calendar, String pattern) {
        return FormatDate(calendar.getTime(), pattern);
    }

    public static Calendar GetUTCCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    public static String FormatNumber(double number, String pattern) {
        return new DecimalFormat(pattern).format(number);
    }

    /** A coordinate in millionths of a degree, e.g. 22.302219 gives 22302219. */
    public static int GetLatLngInt(double degrees) {
        return (int) Math.round(degrees * 1E6);
    }

    public static double GetLatLngDouble(int microDegrees) {
        return microDegrees / 1E6;
    }

    /** The screen size class, Configuration.SCREENLAYOUT_SIZE_SMALL (1) to _XLARGE (4). */
    public static int GetScreenSize(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /** The density class: 1 ldpi, 2 mdpi, 3 hdpi, 4 xhdpi, 5 xxhdpi and above. */
    public static int GetDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return 1;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 2;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return 3;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 4;
        }
        return 5;
    }

    /** The screen's shorter side over its longer one, to two places. */
    public static double GetRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double ratio = (double) Math.min(metrics.widthPixels, metrics.heightPixels) / Math.max(metrics.widthPixels, metrics.heightPixels);
        return Math.round(ratio * 100) / 100.0;
    }

    public static String GetDevice(Context context) {
        return Build.MODEL;
    }

    public static void FormatTextSizeSP(TextView textView, int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** Sets the view's width and height in dp. */
    public static void FormatViewSize(View view, int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) CommonLogic.dipToPixels(view.getContext(), widthDp);
            params.height = (int) CommonLogic.dipToPixels(view.getContext(), heightDp);
            view.setLayoutParams(params);
        }
    }
}
