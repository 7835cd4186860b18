/*
 * Weather snapshot for one city, with current conditions in Now and a daily forecast list. create
 * and toJson use Moshi's default mapping, so they read and write the same plain shape.
 * createFromFieldData registers DailyForecastJsonAdapter, so dailyForecast is read from a header
 * of field names plus data rows, and ForecastFieldParser turns those rows into Forecast objects.
 * All three swallow errors and return null or an empty string.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import hko.callevo.wwis.util.FieldData;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.List;

import com.squareup.moshi.JsonReader;
import unnamed.StringUtils3;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class Weather {
    public String cityId;
    public DailyForecast dailyForecast;
    public String deptId;
    public String lastModified;
    public String lat;
    public String lng;
    public Now now;

    public Weather() {
    }

    /**
     * Field-data form of the daily forecast: issueDateTime and old added to the inherited fields
     * header and data rows.
     */
    public static final class DailyForecastFieldData extends FieldData {
        public String issueDateTime;
        public String old;

        public DailyForecastFieldData() {
        }

        /**
         * Used when writing, where the argument is null if the forecast list was null.
         */
        public DailyForecastFieldData(FieldData data) {
            super(data);
        }
    }

    public static final class DailyForecast {
        public List<Forecast> forecasts;
        public String issueDateTime;
        public String old;

        public DailyForecast() {
        }
    }

    public static final class Forecast {
        public String dateTime;
        public String maxTemp;
        public String minTemp;
        public String wxDescId;
        public String wxIcon;

        /**
         * The constructor takes wxIcon before wxDescId, matching the column order dateTime,
         * maxTemp, minTemp, wxIcon, wxDescId.
         */
        public Forecast(String dateTime, String maxTemp, String minTemp, String wxIcon, String wxDescId) {
            this.dateTime = dateTime;
            this.maxTemp = maxTemp;
            this.minTemp = minTemp;
            this.wxIcon = wxIcon;
            this.wxDescId = wxDescId;
        }
    }

    public static final class Now {
        public String issueDateTime;
        public String old;
        public String rh;
        public String sundate;
        public String sunrise;
        public String sunset;
        public String temp;
        public String windDir;
        public String windSpdInKMpH;
        public String windSpdInMpS;
        public String wxDescId;
        public String wxIcon;

        public Now() {
        }
    }

    /**
     * No DailyForecastJsonAdapter is registered here, so dailyForecast must be in the plain object
     * shape that toJson writes, not in field-data form.
     */
    public static Weather create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(Weather.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Input in the field-data shape that DailyForecastJsonAdapter reads; it returns null on empty
     * input or failure.
     */
    public static Weather createFromFieldData(String fieldData) {
        try {
            if (StringUtils3.isNotEmpty(fieldData)) {
                Moshi.Builder moshi = new Moshi.Builder();
                moshi.add(new DailyForecastJsonAdapter());
                return moshi.build().adapter(Weather.class).fromJson(fieldData);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(Weather.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    // Converts between the field/row layout of the feed and the forecast list.
    public static final class DailyForecastJsonAdapter extends JsonAdapter<DailyForecast> {
        /**
         * Reads and writes DailyForecastFieldData with Moshi's default adapter, and the outer
         * adapter converts it to and from DailyForecast.
         */
        private final JsonAdapter<DailyForecastFieldData> jsonAdapter = new Moshi.Builder().build().adapter(DailyForecastFieldData.class);

        public DailyForecastJsonAdapter() {
        }

        @Override
        @FromJson
        public DailyForecast fromJson(JsonReader reader) throws IOException {
            // A JSON null gives null data and still returns an empty DailyForecast with every
            // field null, not null itself.
            DailyForecastFieldData data = (DailyForecastFieldData) this.jsonAdapter.fromJson(reader);
            DailyForecast d = new DailyForecast();
            if (data != null) {
                d.issueDateTime = data.issueDateTime;
                d.forecasts = new ForecastFieldParser().parse(data);
                d.old = data.old;
            }
            return d;
        }

        /**
         * Each forecast becomes one row in the fixed column order. For example, three forecasts
         * give a 3 by 5 data array. A null forecast list leaves the field data null, but
         * issueDateTime and old are still copied.
         */
        @ToJson
        public void toJson(JsonWriter writer, DailyForecast value) throws IOException {
            DailyForecastFieldData data;
            if (value == null) {
                data = null;
            } else {
                List<Forecast> forecasts = value.forecasts;
                FieldData fieldData = null;
                String[] fieldNames = {"dateTime", "maxTemp", "minTemp", "wxIcon", "wxDescId"};
                if (forecasts != null) {
                    fieldData = new FieldData();
                    fieldData.fields = fieldNames;
                    fieldData.data = (String[][]) Array.newInstance(String.class, forecasts.size(), fieldNames.length);
                    for (int i = 0; i < forecasts.size(); i++) {
                        fieldData.data[i] = new String[]{forecasts.get(i).dateTime, forecasts.get(i).maxTemp, forecasts.get(i).minTemp, forecasts.get(i).wxIcon, forecasts.get(i).wxDescId};
                    }
                }
                data = new DailyForecastFieldData(fieldData);
                data.issueDateTime = value.issueDateTime;
                data.old = value.old;
            }
            // A null value writes null data through the inner adapter.
            this.jsonAdapter.toJson(writer, data);
        }
    }
}
