/*
 * Builds colored labels for aviation wind time series. The title is looked up in the config under
 * one of three series keys, in the current language. The whole label then gets a base color, and
 * when the type maps to index 1, three marker substrings get colors of their own.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import hko.aviation.model.AviationWindTimeSeriesConfig;

public final class WindLabelBuilder {
    public AviationWindTimeSeriesConfig config;
    public String lang;

    public static void applyColor(SpannableString spannableString, String string, int color) {
        int start = spannableString.toString().indexOf(string);
        // Only the first occurrence is colored. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge is not colored. If the substring is missing, start is -1 and
        // setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), start, start + string.length(), 33);
    }

    public final SpannableString buildLabel(int type) {
        String lang = this.lang;
        AviationWindTimeSeriesConfig config = this.config;
        String text;
        try {
            int index = ArrayUtils.toIndex(type);
            if (index == 0) {
                AviationWindTimeSeriesConfig.TimeSeries series = (AviationWindTimeSeriesConfig.TimeSeries) config.getTimeSeries()
                        .get("aviation_variation_wind_dir");
                text = series.getTitle().getText(lang);
            } else if (index == 1) {
                AviationWindTimeSeriesConfig.TimeSeries series = (AviationWindTimeSeriesConfig.TimeSeries) config.getTimeSeries()
                        .get("aviation_variation_wind_spd");
                text = series.getTitle().getText(lang);
            } else if (index == 2) {
                AviationWindTimeSeriesConfig.TimeSeries series = (AviationWindTimeSeriesConfig.TimeSeries) config.getTimeSeries()
                        .get("aviation_variation_mean_wind_dir_spd");
                text = series.getTitle().getText(lang);
            } else {
                text = "";
            }
        } catch (Exception exception) {
            text = "";
        }
        SpannableString label = new SpannableString(text);
        try {
            // The base color covers the whole text first; the index 1 colors are then set over
            // parts of it.
            label.setSpan(new ForegroundColorSpan(-16777216), 0, label.toString().length(), 33);
            if (ArrayUtils.toIndex(type) == 1) {
                WindLabelBuilder.applyColor(label, "___", -65536);
                WindLabelBuilder.applyColor(label, "-", -16776961);
                WindLabelBuilder.applyColor(label, "|", -16711936);
            }
        } catch (Exception exception) {}
        return label;
    }
}
