/*
 * A TextClock whose 12-hour and 24-hour patterns embed the weekday and month names as quoted
 * literal text. Each constructor calls applyLocaleFormats, which takes the names from a calendar
 * in the resource configuration's locale and the default time zone.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TextClockWithLocale extends TextClock {
    public TextClockWithLocale(Context context) {
        super(context);
        applyLocaleFormats();
    }

    public TextClockWithLocale(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLocaleFormats();
    }

    public TextClockWithLocale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyLocaleFormats();
    }

    /**
     * For an English locale on a Monday in March, the 12-hour pattern becomes 'Monday' 'March' dd,
     * yyyy h:m:ss a. The quotes make the names literal text, so their letters are not read as
     * pattern symbols.
     */
    public final void applyLocaleFormats() {
        Locale locale = getResources().getConfiguration().locale;
        Calendar calendar = GregorianCalendar.getInstance(TimeZone.getDefault(), locale);
        String weekday = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        setFormat12Hour("'" + weekday + "' '" + month + "' dd, yyyy h:m:ss a");
        setFormat24Hour("'" + weekday + "', dd '" + month + "' yyyy HH:mm:ss");
    }
}
