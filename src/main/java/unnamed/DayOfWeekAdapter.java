/*
 * Supplies the weekday header cells of a calendar grid, one per day of the week, starting from a
 * chosen first day. getItem and getView both shift a position by firstDayOfWeek and wrap it back
 * into the Calendar day-of-week range. getView then writes that day into the one shared calendar
 * and reads localized short or narrow and long day names from it.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

/** A {@link BaseAdapter} which adapts dates to present the days of the week for the header columns. */
public final class DayOfWeekAdapter extends BaseAdapter {

    /**
     * Narrow day names need API 26 (O), so older devices fall back to short names.
     */
    public static final int textStyle =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

    public final Calendar calendar = UtcDates.getUtcCalendarOf(null);

    /**
     * This is the largest day-of-week value, 7 for a Gregorian calendar, and it serves both as the
     * item count and as the wrap-around limit.
     */
    public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);

    public final int firstDayOfWeek;

    public DayOfWeekAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        // Positions past the end of the week have no day.
        if (position >= daysInWeek) {
            return null;
        }
        // Example with firstDayOfWeek 2 and 7 days: position 0 gives 2, and position 6 gives 8,
        // which wraps to 1.
        int item = position + firstDayOfWeek;
        if (item > daysInWeek) {
            return item - daysInWeek;
        }
        return item;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = (TextView) inflater.inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        // The shared calendar field is overwritten on every call, so the names read below come
        // from this position only.
        int item = position + firstDayOfWeek;
        if (item > daysInWeek) {
            item = item - daysInWeek;
        }
        // Convert the position to a day of the week
        calendar.set(Calendar.DAY_OF_WEEK, item);

        Locale locale = view.getResources().getConfiguration().locale;
        view.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, textStyle, locale));

        // The visible text uses the view's configuration locale and the short or narrow style,
        // while the spoken description uses the default locale and the long name.
        view.setContentDescription(
                String.format(
                        parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return view;
    }

    public DayOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
