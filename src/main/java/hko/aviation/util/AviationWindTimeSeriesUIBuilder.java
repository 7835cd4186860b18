/*
 * Builds the localised titles for the three wind time-series views: speed, direction and mean
 * wind. getTitle and getHtmlTitle map each Type to a fixed key in the config's time-series map and
 * read that entry's text in the builder's language. getColoredTitle takes getTitle's plain text
 * and colours it as a span. Language and config are read from the activity once, at construction.
 * A failed lookup is logged and yields an empty string.
 */
package hko.aviation.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import common.MyLog;
import androidx.core.util.ObjectsCompat;

import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.model.AviationWindTimeSeriesConfig;

public final class AviationWindTimeSeriesUIBuilder {

    /**
     * Read from preferences once, at construction; a later language change in preferences reaches
     * this builder only if the field is reassigned.
     */
    public String language;
    public AviationWindTimeSeriesConfig config;


    public AviationWindTimeSeriesUIBuilder(AviationWindTimeSeriesActivity activity) {
        this.config = AviationWindTimeSeriesConfig.getInstance(activity);
        this.language = activity.getPrefControl().getLanguage();
    }


    /**
     * Colours only the first match, because indexOf finds the earliest one; for span "a-b-c" and
     * text "-", index is 1 and only characters 1 to 2 (end exclusive) turn coloured, while the
     * second "-" keeps its earlier colour.
     */
    public final void applyColorSpan(Spannable span, String text, int color) {
        int index = span.toString().indexOf(text);
        span.setSpan(new ForegroundColorSpan(color), index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Starts with the whole title in black, then recolours the SPEED markers on top. Any
     * failure is logged and the partly coloured (or plain) title is still returned.
     */
    public SpannableString getColoredTitle(AviationWindTimeSeriesActivity.Type type) {
        SpannableString ss = new SpannableString(getTitle(type));

        try {
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only SPEED has markers; DIRECTION and MEAN_WIND titles stay wholly black.
            switch (type) {
                case SPEED:
                    // Each marker string must appear in the SPEED title. A missing one throws
                    // inside applyColorSpan and skips any markers after it.
                    applyColorSpan(ss, "___", Color.RED);
                    applyColorSpan(ss, "-", Color.BLUE);
                    applyColorSpan(ss, "|", Color.GREEN);
                break;
            }
        }
        catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return ss;
    }

    /**
     * Uses the same Type-to-key mapping as getTitle but reads the HTML title. A missing map entry
     * makes requireNonNull throw NullPointerException, which is caught and logged, so the caller
     * gets "" rather than an exception.
     */
    public String getHtmlTitle(AviationWindTimeSeriesActivity.Type type) {
        try {
            switch (type) {
                case SPEED:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_wind_spd")
                    ).getHtmlTitle().getText(language);
                case DIRECTION:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_wind_dir")
                    ).getHtmlTitle().getText(language);
                case MEAN_WIND:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_mean_wind_dir_spd")
                    ).getHtmlTitle().getText(language);
            }
        }
        catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return "";
    }

    /**
     * Feeds getColoredTitle, so an empty result here makes the colouring step fail at its first
     * marker; that failure is caught there, and an empty span string is returned.
     */
    public String getTitle(AviationWindTimeSeriesActivity.Type type) {
        try {
            switch (type) {
                case SPEED:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_wind_spd")
                    ).getTitle().getText(language);
                case DIRECTION:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_wind_dir")
                    ).getTitle().getText(language);
                case MEAN_WIND:
                    return ObjectsCompat.requireNonNull(
                            config.getTimeSeries().get("aviation_variation_mean_wind_dir_spd")
                    ).getTitle().getText(language);
            }
        }
        catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return "";
    }
}
