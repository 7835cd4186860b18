/*
 * Turns a line-based lightning text feed into per-time-slot strike lists and legend data. Each
 * line, up to six, is one time slot: a date, a time period, then latitude and longitude pairs. The
 * line's index picks both its icon and its legend slot, and the first line's date is localized for
 * the legend according to the language preference.
 */
package hko.lightning;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.lightning.vo.LightningLegendData;
import hko.lightning.vo.LightningLocationData;
import hko.vo.Lightning;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class LightningUtils {
    /**
     * A line's index selects its icon, and this array's length caps parsing at six lines; any
     * extra lines are ignored.
     */
    public static final Integer ICON_ARRAY[] = {R.drawable.lighting_timeslot_1
            , R.drawable.lighting_timeslot_2
            , R.drawable.lighting_timeslot_3
            , R.drawable.lighting_timeslot_4
            , R.drawable.lighting_timeslot_5
            , R.drawable.lighting_timeslot_6};

    /**
     * Reads a day, an English month abbreviation and a year separated by dashes. The "tc" and "sc"
     * languages get the year, month and day with 年, 月 and 日 after them; every other language,
     * including an empty one, gets yyyy-MM-dd. Text that cannot be parsed throws ParseException.
     */
    public static String localizeDate(PreferenceControl pc, String dateStr) throws ParseException {
        SimpleDateFormat enFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date date = enFormat.parse(dateStr);

        String language = pc.getLanguage();
        if (StringUtils.isEmpty(language)) language = "en";

        SimpleDateFormat formatter;
        switch (language) {
            case "en":
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                break;
            case "tc":
            case "sc":
                formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
                break;
            default:
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                break;
        }

        return formatter.format(date);
    }

    @NonNull
    public static LightningLocationData parseData(String input, PreferenceControl pc) {
        LightningLegendData legendData = new LightningLegendData();

        ArrayList<Lightning> lightningList = new ArrayList<>();

        try {
            String[] lines = input.split("\n");
            for (int i = 0; i < lines.length && i < ICON_ARRAY.length; i++) {
                String line = lines[i];

                Lightning lightning = new Lightning();
                ArrayList<LatLng> latlngList = new ArrayList<>();
                String[] dataArray = line.split(" ");

                // Extract Date and Time
                if (dataArray.length >= 2) {
                    lightning.setDateString(dataArray[0]);
                    lightning.setTimePeriodString(dataArray[1]);
                }

                // Only the first line's date feeds the legend; if localizing it fails, the raw
                // text is kept, and that may be null when the line has fewer than two tokens.
                if (i == 0) {
                    String date = lightning.getDateString();
                    try {
                        date = localizeDate(pc, date);
                    } catch (Exception e) {
                    }

                    legendData.setLegendDate(date);
                }
                legendData.setTimeSlot(i, lightning.getTimePeriodString());

                // Add extract latlng to list
                int iturn = dataArray.length - 2;
                for (int j = 2; iturn >= 2; j += 2, iturn -= 2) {
                    try {
                        LatLng latLng = new LatLng(Double.valueOf(dataArray[j]), Double.valueOf(dataArray[j + 1]));
                        latlngList.add(latLng);
                    } catch (NumberFormatException e) {
                        // A pair that does not parse is logged and skipped, and the rest of the
                        // line is still read.
                        MyLog.e("Parse Number Error", "Could not parse " + dataArray[j] + ", " + dataArray[j + 1]);
                    }
                }
                lightning.setLatlngList(latlngList);
                lightning.setIconID(ICON_ARRAY[i]);
                lightningList.add(lightning);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
        return new LightningLocationData(lightningList, legendData);
    }
}
