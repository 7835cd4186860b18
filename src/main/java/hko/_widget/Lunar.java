package hko._widget;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Day of the Chinese lunar month, for when no lunar date has been downloaded.
 */
public final class Lunar {

    private Lunar() {
    }

    /**
     * The lunar day (1 to 30) of the given date.
     */
    public static int getLunarDay(Calendar cal) {
        ChineseCalendar chineseCalendar = new ChineseCalendar(cal.getTime());
        return chineseCalendar.get(ChineseCalendar.DAY_OF_MONTH);
    }
}
