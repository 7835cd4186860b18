package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.vo.TideEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helper class used for formatting tide event data.
 */
public final class TideEventFormatter {

    /**
     * Fragment holding the formatter
     */
    public final AstroTideStationFragment host;

    /**
     * Not Applicable reprentation string
     */
    public final String naText;

    /**
     * Unit of height (meter unit)
     */
    public final String meterUnit;

    /**
     * Parser for tide event times in the yyyyMMddHHmm format, or null if it could not be created
     */
    public final SimpleDateFormat timeFormat;

    /**
     * Day of the week names, starting from Sunday
     */
    public final String[] dayNames;

    /**
     * When set, missing values are left empty instead of showing the N/A text
     */
    public final boolean compact;

    /**
     * Constructor
     *
     * @param host             host fragment
     * @param partialIfEmpty flag for leaving missing values empty instead of N/A
     */
    public TideEventFormatter(AstroTideStationFragment host, boolean partialIfEmpty) {
        this.host = host;
        this.naText = host.getString(R.string.na_string);
        this.meterUnit = host.getString(R.string.meter_unit);
        this.dayNames = host.getResources().getStringArray(R.array.tide_day_of_week);

        SimpleDateFormat timeFormat;
        try {
            // Locale.ENGLISH keeps parsing independent of the device locale; a failure leaves the
            // parser null and the day of week is skipped.
            timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        } catch (Exception ignored) {
            timeFormat = null;
        }

        this.timeFormat = timeFormat;

        this.compact = partialIfEmpty;
    }

    /**
     * Binds tide event data for a card view
     *
     * @param cardSubtitle tide event label
     * @param tideIndex  index of the tide event in the list
     */
    public static void bindTideEvent(TideEventFormatter formatter, TextView timeTV, TextView heightTV,
                              TextView dowTV, ViewGroup containerView, ArrayList tideEventList, int tideIndex, String cardSubtitle) {
        // Fills the time, height and day-of-week views for one tide event and sets the container's
        // accessibility description.
        String na = formatter.naText;
        boolean compact = formatter.compact;

        String time = null;
        String height = null;
        String dow = null;

        Object item = null;
        try {
            // A bad index or a null list leaves the event null, so every field counts as missing.
            item = tideEventList.get(tideIndex);
        } catch (Exception ignored) {
            // No tide event at the given index
        }
        TideEvents event = (TideEvents) item;

        if (event != null) {
            time = AstroTideUtils.formatTime(event.getTideEventTime());

            String heightStr = event.getTideEventHeight();
            if (heightStr != null && !heightStr.isEmpty()) {
                // The unit is appended straight on, so "1.8" becomes "1.8" followed by the meter
                // unit with no space.
                height = heightStr + formatter.meterUnit;
            }

            String timeStr = event.getTideEventTime();
            if (formatter.timeFormat != null) {
                try {
                    if (StringUtils3.hasText(timeStr)) {
                        Date date = formatter.timeFormat.parse(timeStr);
                        if (date != null) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the
                            // Sunday-first names; Tuesday (3) gives dayNames[2].
                            dow = formatter.dayNames[cal.get(Calendar.DAY_OF_WEEK) - 1];
                        }
                    }
                } catch (Exception ignored) {
                    // Invalid time format
                }
            }
        }

        // Show the N/A text for missing values unless in compact mode
        if (time != null || compact) {
            // In compact mode a null value clears the view instead of showing the N/A text.
            timeTV.setText(time);
        } else {
            timeTV.setText(na);
        }
        if (height != null || compact) {
            heightTV.setText(height);
        } else {
            heightTV.setText(na);
        }
        if (dow != null || compact) {
            dowTV.setText(dow);
        } else {
            dowTV.setText(na);
        }

        // Set content descriptions on the container view
        boolean hasData = time != null && height != null && dow != null;
        // In compact mode the description is built even with missing parts, so a missing value
        // reads as "null".
        if (hasData || compact) {
            // The fields are joined with newlines: subtitle, day, time, height.
            containerView.setContentDescription(cardSubtitle + "\n" + dow + "\n" + time + "\n" + height);
        } else {
            AstroTideStationFragment fragment = formatter.host;
            // Without complete data, the description is just the subtitle and the no-data text.
            containerView.setContentDescription(
                    fragment.getString(R.string.accessibility_newline_format2, cardSubtitle, fragment.getString(R.string.no_data)));
        }
    }
}
