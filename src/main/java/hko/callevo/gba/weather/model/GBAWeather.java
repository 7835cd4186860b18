/*
 * Reads and writes a weather JSON document with Moshi: location, a current-conditions object,
 * hourly and daily forecasts, and warnings. Current conditions are read as a plain object. The
 * three list types are stored in JSON as a column table, meaning a fields array of names plus rows
 * of values, and each list adapter maps names to column indexes to build typed rows. Most text
 * read by the adapters passes through cleanValue. create() and toJson() register the same four
 * adapters, so written output can be read back. Parse failures are swallowed: create returns an
 * empty GBAWeather instead of throwing, and a list adapter keeps the rows it built before an
 * error.
 */
package hko.callevo.gba.weather.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.StringUtils3;

public final class GBAWeather
{
    public String code;
    public String lat;
    public String lng;
    public String lastModified;
    public Now now;
    public HourlyForecast hourlyForecast;
    public DailyForecast dailyForecast;
    public Warnings warning;

    /**
     * Never returns null. An empty GBAWeather comes back when jsonStr is empty per StringUtils3,
     * when Moshi throws, or when fromJson yields null, as it does for the JSON literal null.
     */
    public static GBAWeather create(String jsonStr)
    {
        GBAWeather gbaWeather = null;
        try
        {
            if (StringUtils3.isNotEmpty(jsonStr))
            {
                // The Moshi instance is rebuilt on each call. Adapters added to the builder take
                // priority over Moshi's reflective class adapter, so these four types are routed
                // through the custom adapters below.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(DailyForecast.class, new DailyForecastAdapter());
                builder.add(HourlyForecast.class, new HourlyForecastAdapter());
                builder.add(Warnings.class, new WarningsAdapter());
                builder.add(Now.class, new NowAdapter());
                Moshi moshi = builder.build();
                JsonAdapter<GBAWeather> jsonAdapter = moshi.adapter(GBAWeather.class);
                gbaWeather = jsonAdapter.fromJson(jsonStr);
            }
        }
        catch (Exception e)
        {
        }
        return (gbaWeather == null) ? new GBAWeather() : gbaWeather;
    }

    /**
     * Uses the same custom adapters as create(), so nested objects are written as the
     * field/data tables that create() reads. Returns null if serialization throws.
     */
    public String toJson()
    {
        try
        {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(DailyForecast.class, new DailyForecastAdapter());
            builder.add(HourlyForecast.class, new HourlyForecastAdapter());
            builder.add(Warnings.class, new WarningsAdapter());
            builder.add(Now.class, new NowAdapter());
            Moshi moshi = builder.build();
            JsonAdapter<GBAWeather> jsonAdapter = moshi.adapter(GBAWeather.class);
            return jsonAdapter.toJson(this);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Reads one table cell as text and returns whatever cleanValue gives for null when the cell is
     * missing. A cell is missing when the column name was absent from fields (fieldIndex null),
     * the row index is out of range, or the row is too short. For example, with fields
     * ["temp","rh"] and row ["25"], asking for "rh" gives index 1, which is not below the row
     * length 1.
     */
    private static String cleanCell(Object[][] dataArray, int rowIndex, Integer fieldIndex)
    {
        String value = null;
        if (dataArray != null && fieldIndex != null &&
                rowIndex >= 0 && rowIndex < dataArray.length &&
                fieldIndex >= 0 && fieldIndex < dataArray[rowIndex].length)
        {
            // A null cell stays a null reference rather than the four-character text "null".
            Object cell = dataArray[rowIndex][fieldIndex];
            value = (cell == null) ? null : String.valueOf(cell);
        }
        return cleanValue(value);
    }

    // A lone "-" is treated as an empty value.
    private static String cleanValue(String value)
    {
        // The dash test runs on normalize's output, not the raw text.
        String cleaned = StringUtils3.normalize(value);
        return StringUtils3.isEqual("-", cleaned) ? "" : cleaned;
    }

    public GBAWeather()
    {
    }

    // Column-oriented form: field names plus rows of values in the same order.
    public static class DataFieldArray
    {
        private DataFieldArray()
        {
        }

        /**
         * fields[i] names column i of every row in data; a row shorter than fields has its
         * trailing cells treated as missing by cleanCell.
         */
        public String[] fields;
        public String[][] data;
    }

    /**
     * Reads Now with a plain reflective adapter, then cleans most of its text fields.
     */
    public static class NowAdapter extends JsonAdapter<Now>
    {
        private NowAdapter()
        {
        }

        @Override
        public Now fromJson(JsonReader reader)
        {
            Now now = null;
            try
            {
                // A fresh Moshi without the custom adapters is used, so the inner adapter for Now
                // is Moshi's reflective one and not this class again.
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<Now> jsonAdapter = moshi.adapter(Now.class);
                now = jsonAdapter.fromJson(reader);
            }
            catch (Exception e)
            {
            }
            // An explicit JSON null or a failed parse still yields an empty Now rather than null.
            if (now == null) {
                now = new Now();
            }
            // wxIcon and wxDesc are not passed through cleanValue and keep their parsed text.
            now.dateTime = cleanValue(now.dateTime);
            now.temp = cleanValue(now.temp);
            now.rh = cleanValue(now.rh);
            now.windDir = cleanValue(now.windDir);
            now.windSpdInKMpH = cleanValue(now.windSpdInKMpH);
            now.rainfall = cleanValue(now.rainfall);
            now.rainfallDateTime = cleanValue(now.rainfallDateTime);
            now.windSpdInMpS = cleanValue(now.windSpdInMpS);
            return now;
        }

        @Override
        public void toJson(JsonWriter writer, Now value) throws IOException
        {
            // Writes Now as an ordinary JSON object, the same shape fromJson reads.
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<Now> jsonAdapter = moshi.adapter(Now.class);
            jsonAdapter.toJson(writer, value);
        }
    }
    public static class Now
    {
        public String dateTime;
        public String temp;
        public String rh;
        public String windDir;
        public String windSpdInKMpH;
        public String rainfall;
        public String rainfallDateTime;
        public String wxIcon;
        public String wxDesc;
        public String windSpdInMpS;

        public Now()
        {
        }
    }
    /**
     * Converts between the column table form and a list of HourlyWxForecast rows.
     */
    public static class HourlyForecastAdapter extends JsonAdapter<HourlyForecast>
    {
        private HourlyForecastAdapter()
        {
        }

        @Override
        public HourlyForecast fromJson(JsonReader reader)
        {
            HourlyForecast hourlyForecast = new HourlyForecast();
            try
            {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
                // Only the DataFieldArray shape is parsed here; mapping to typed rows happens
                // below.
                DataFieldArray dataFieldArray = jsonAdapter.fromJson(reader);
                if (dataFieldArray != null)
                {
                    // Column name to index map, so rows are read by name and the column order in
                    // the JSON does not matter; if a name repeats, the later index wins because
                    // put overwrites.
                    HashMap<String, Integer> fieldIndexMap = new HashMap<>();
                    if (dataFieldArray.fields != null)
                    {
                        for (int i = 0; i < dataFieldArray.fields.length; i++)
                        {
                            fieldIndexMap.put(dataFieldArray.fields[i], i);
                        }
                    }
                    if (dataFieldArray.data != null)
                    {
                        for (int i = 0; i < dataFieldArray.data.length; i++)
                        {
                            // Each data row becomes one entry even if every cell is missing; a
                            // column absent from fields gives that property cleanValue's result
                            // for null on every row.
                            HourlyWxForecast p = new HourlyWxForecast();
                            p.dateTime = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(DATA_TIME_STR));
                            p.temp = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(TEMP_STR));
                            p.rh = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(RH_STR));
                            p.windDir = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WIND_DIR_STR));
                            p.windSpdInKMpH = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WIND_SPD_IN_KMPH_STR));
                            p.windDescCode = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WIND_DESC_CODE_STR));
                            p.wxIcon = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_ICON_STR));
                            p.wxDescId = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_DESC_ID_STR));
                            p.windSpdInMpS = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WIND_SPD_IN_MPS_STR));
                            hourlyForecast.data.add(p);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            return hourlyForecast;
        }

        /**
         * These names serve both reading and writing, so renaming one changes the JSON key in both
         * directions.
         */
        public static final String DATA_TIME_STR = "dateTime";
        public static final String TEMP_STR = "temp";
        public static final String RH_STR = "rh";
        public static final String WIND_DIR_STR = "windDir";
        public static final String WIND_SPD_IN_KMPH_STR = "windSpdInKMpH";
        public static final String WIND_DESC_CODE_STR = "windDescCode";
        public static final String WX_ICON_STR = "wxIcon";
        public static final String WX_DESC_ID_STR = "wxDescId";
        public static final String WIND_SPD_IN_MPS_STR = "windSpdInMpS";

        @Override
        public void toJson(JsonWriter writer, HourlyForecast value) throws IOException
        {
            // Convert the list structure to the fields and data structure...
            DataFieldArray dataFieldArray = new DataFieldArray();
            try
            {
                // With a null value or list, fields and data stay null, and Moshi's reflective
                // adapter omits them unless the writer serializes nulls.
                if (value != null && value.data != null)
                {
                    dataFieldArray.fields = new String[] {DATA_TIME_STR,TEMP_STR,RH_STR,WIND_DIR_STR,WIND_SPD_IN_KMPH_STR,WIND_DESC_CODE_STR,WX_ICON_STR,WX_DESC_ID_STR,WIND_SPD_IN_MPS_STR};
                    // Rows are sized from data.size(), then each row is replaced by a fresh array
                    // in the same column order as fields; for example, three forecasts give three
                    // rows of nine cells.
                    dataFieldArray.data = new String[value.data.size()][dataFieldArray.fields.length];
                    for (int i = 0; i < value.data.size(); i++)
                    {
                        HourlyWxForecast p = value.data.get(i);
                        dataFieldArray.data[i] = new String[] { p.dateTime, p.temp, p.rh, p.windDir, p.windSpdInKMpH, p.windDescCode, p.wxIcon, p.wxDescId, p.windSpdInMpS };
                    }
                }
            }
            catch (Exception e)
            {
            }
            // Runs even after a failure in the try block; rows not yet filled are still written as
            // arrays of nulls.
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
            jsonAdapter.toJson(writer, dataFieldArray);
        }
    }
    public static class HourlyForecast
    {
        /**
         * Starts as an empty list, so a forecast with no rows has an empty list rather than null.
         */
        public List<HourlyWxForecast> data = new LinkedList<>();

        public HourlyForecast()
        {
        }
    }
    public static class HourlyWxForecast
    {
        public String dateTime;
        public String temp;
        public String rh;
        public String windDir;
        public String windSpdInKMpH;
        public String windDescCode;
        public String wxIcon;
        public String wxDescId;
        public String windSpdInMpS;

        public HourlyWxForecast()
        {
        }
    }
    /**
     * Same table conversion as HourlyForecastAdapter, with eight daily columns instead of nine.
     */
    public static class DailyForecastAdapter extends JsonAdapter<DailyForecast>
    {
        private DailyForecastAdapter()
        {
        }

        @Override
        public DailyForecast fromJson(JsonReader reader)
        {
            DailyForecast dailyForecast = new DailyForecast();
            try
            {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
                DataFieldArray dataFieldArray = jsonAdapter.fromJson(reader);
                if (dataFieldArray != null)
                {
                    HashMap<String, Integer> fieldIndexMap = new HashMap<>();
                    if (dataFieldArray.fields != null)
                    {
                        for (int i = 0; i < dataFieldArray.fields.length; i++)
                        {
                            fieldIndexMap.put(dataFieldArray.fields[i], i);
                        }
                    }
                    if (dataFieldArray.data != null)
                    {
                        for (int i = 0; i < dataFieldArray.data.length; i++)
                        {
                            // One entry per data row; missing columns or cells are cleaned as in
                            // the hourly adapter.
                            DailyWxForecast p = new DailyWxForecast();
                            p.dateTime = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(DATA_TIME_STR));
                            p.maxTemp = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(MAX_TEMP_STR));
                            p.minTemp = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(MIN_TEMP_STR));
                            p.wxDayIcon = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_DAY_ICON_STR));
                            p.wxDayDescId = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_DAY_DESC_ID_STR));
                            p.wxNightIcon = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_NIGHT_ICON_STR));
                            p.wxNightDescId = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_NIGHT_DESC_ID_STR));
                            p.wxDayLongDescId = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(WX_DAY_LONG_DESC_ID_STR));
                            dailyForecast.data.add(p);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            return dailyForecast;
        }

        public static final String DATA_TIME_STR = "dateTime";
        public static final String MAX_TEMP_STR = "maxTemp";
        public static final String MIN_TEMP_STR = "minTemp";
        public static final String WX_DAY_ICON_STR = "wxDayIcon";
        public static final String WX_DAY_DESC_ID_STR = "wxDayDescId";
        public static final String WX_NIGHT_ICON_STR = "wxNightIcon";
        public static final String WX_NIGHT_DESC_ID_STR = "wxNightDescId";
        public static final String WX_DAY_LONG_DESC_ID_STR = "wxDayLongDescId";

        @Override
        public void toJson(JsonWriter writer, DailyForecast value) throws IOException
        {
            // Convert the list structure to the fields and data structure...
            DataFieldArray dataFieldArray = new DataFieldArray();
            try
            {
                if (value != null && value.data != null)
                {
                    dataFieldArray.fields = new String[] {DATA_TIME_STR,MAX_TEMP_STR,MIN_TEMP_STR,WX_DAY_ICON_STR,WX_DAY_DESC_ID_STR,WX_NIGHT_ICON_STR,WX_NIGHT_DESC_ID_STR,WX_DAY_LONG_DESC_ID_STR};
                    dataFieldArray.data = new String[value.data.size()][dataFieldArray.fields.length];
                    for (int i = 0; i < value.data.size(); i++)
                    {
                        DailyWxForecast p = value.data.get(i);
                        dataFieldArray.data[i] = new String[] { p.dateTime, p.maxTemp, p.minTemp, p.wxDayIcon, p.wxDayDescId, p.wxNightIcon, p.wxNightDescId, p.wxDayLongDescId };
                    }
                }
            }
            catch (Exception e)
            {
            }
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
            jsonAdapter.toJson(writer, dataFieldArray);
        }
    }
    public static class DailyForecast
    {
        public List<DailyWxForecast> data = new LinkedList<>();

        public DailyForecast()
        {
        }
    }
    public static class DailyWxForecast
    {
        public String dateTime;
        public String maxTemp;
        public String minTemp;
        public String wxDayIcon;
        public String wxDayDescId;
        public String wxNightIcon;
        public String wxNightDescId;
        public String wxDayLongDescId;

        public DailyWxForecast()
        {
        }
    }

    /**
     * Table conversion for warnings, with two columns and filtering of incomplete rows on read.
     */
    public static class WarningsAdapter extends JsonAdapter<Warnings>
    {
        private WarningsAdapter()
        {
        }

        @Override
        public Warnings fromJson(JsonReader reader)
        {
            Warnings warnings = new Warnings();
            try
            {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
                DataFieldArray dataFieldArray = jsonAdapter.fromJson(reader);
                if (dataFieldArray != null)
                {
                    HashMap<String, Integer> fieldIndexMap = new HashMap<>();
                    if (dataFieldArray.fields != null)
                    {
                        for (int i = 0; i < dataFieldArray.fields.length; i++)
                        {
                            fieldIndexMap.put(dataFieldArray.fields[i], i);
                        }
                    }
                    if (dataFieldArray.data != null)
                    {
                        for (int i = 0; i < dataFieldArray.data.length; i++)
                        {
                            Warning p = new Warning();
                            p.titleId = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(TITLE_ID_STR));
                            p.issueTime = cleanCell(dataFieldArray.data, i, fieldIndexMap.get(ISSUE_TIME_STR));
                            // Rows lacking a title id or issue time are dropped, so the list can
                            // be shorter than data. For example, rows [[a,t],[b,"-"]] give one
                            // warning, since "-" is cleaned to empty.
                            if (p.isValid()) {
                                warnings.data.add(p);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            return warnings;
        }

        /**
         * The JSON column name uses an underscore while the Java field is titleId; incoming tables
         * must use this exact string.
         */
        public static final String TITLE_ID_STR = "title_id";
        public static final String ISSUE_TIME_STR = "issueTime";

        @Override
        public void toJson(JsonWriter writer, Warnings value) throws IOException
        {
            // Convert the list structure to the fields and data structure...
            DataFieldArray dataFieldArray = new DataFieldArray();
            try
            {
                if (value != null && value.data != null)
                {
                    // Writing does not check isValid, so incomplete warnings placed in the list
                    // are written and then dropped on the next read.
                    dataFieldArray.fields = new String[] {TITLE_ID_STR,ISSUE_TIME_STR};
                    dataFieldArray.data = new String[value.data.size()][dataFieldArray.fields.length];
                    for (int i = 0; i < value.data.size(); i++)
                    {
                        Warning p = value.data.get(i);
                        dataFieldArray.data[i] = new String[] { p.titleId, p.issueTime };
                    }
                }
            }
            catch (Exception e)
            {
            }
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<DataFieldArray> jsonAdapter = moshi.adapter(DataFieldArray.class);
            jsonAdapter.toJson(writer, dataFieldArray);
        }
    }
    public static class Warnings
    {
        public List<Warning> data = new LinkedList<>();

        public Warnings()
        {
        }
    }
    public static class Warning
    {
        public String titleId;
        public String issueTime;

        public Warning()
        {
        }

        /**
         * True only when both the title id and the issue time are non-empty per StringUtils3.
         */
        public boolean isValid()
        {
            return StringUtils3.isNotEmpty(this.titleId) && StringUtils3.isNotEmpty(this.issueTime);
        }
    }
}
