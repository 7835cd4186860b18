/*
 * Loads a bundled JSON asset that maps each wind time-series key to a title and an HTML title,
 * both held as Text values. getInstance reads the whole asset as UTF-8 text and lets Jackson fill
 * a new instance, so the map is set from the asset's "time_series" object.
 */
package hko.aviation.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.Text;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import unnamed.BaseModel;

public final class AviationWindTimeSeriesConfig extends BaseModel {
    @JsonProperty("time_series")
    private HashMap<String, TimeSeries> timeSeries;

    public static AviationWindTimeSeriesConfig getInstance(Context context) {
        AviationWindTimeSeriesConfig instance = null;
        try (InputStream stream = context.getAssets().open("text/aviation/time_series/config.json")) {
            // The stream is read into a UTF-8 string first, and try-with-resources closes the
            // asset stream whether or not parsing succeeds.
            instance = new ObjectMapper().readValue(IOUtils.toString(stream, StandardCharsets.UTF_8), AviationWindTimeSeriesConfig.class);
        } catch (Exception ignored) {
        }
        // Null when opening or parsing throws, because every exception is caught and dropped, so
        // callers need a null check.
        return instance;
    }

    public HashMap<String, TimeSeries> getTimeSeries() {
        return timeSeries;
    }

    public void setTimeSeries(HashMap<String, TimeSeries> timeSeries) {
        this.timeSeries = timeSeries;
    }

    public static final class TimeSeries extends BaseModel {
        @JsonProperty("html_title")
        private Text htmlTitle;
        private Text title;

        public Text getHtmlTitle() {
            return htmlTitle;
        }

        public Text getTitle() {
            return title;
        }

        public void setHtmlTitle(Text htmlTitle) {
            this.htmlTitle = htmlTitle;
        }

        public void setTitle(Text title) {
            this.title = title;
        }
    }
}
