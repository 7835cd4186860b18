/*
 * Supports the regional weather screens: it fetches each weather type's data, parses it into
 * station-keyed maps, formats values, picks marker colours, decides which stations show at a zoom
 * level, and renders map labels. downloadData fills each JSONRegionalWeatherType with its raw
 * source text and update dates. generateDataMap then parses that stored text into maps from
 * station id to record. processValue formats single values, getColorHex picks a background colour
 * for them, and getTextLabel turns both into a marker bitmap. The only instance state is
 * localResourceReader, which processValue uses for visibility units; every other member is static
 * and keeps no state between calls.
 */
package hko.regionalweather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.ResourceHelper;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.vo.Path;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;
import hko.vo.jsonconfig.regionalweather.RegionalWeatherConfig;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.io.IOException;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RegionalWeatherUtils {
    /**
     * getConfigFromLocal appends the language from the app preferences to this prefix to form the
     * asset path of the menu config.
     */
    public static final String ASSET_CONFIG_PATH = "text/regional_weather/menu/regional_weather_";
    /**
     * Sub-directory of the internal cache returned by getRegionalWeatherCacheFile.
     */
    public static final String CACHE_SUB_DIR = "regionalweather/mapMarker/";

    /**
     * downloadData appends this to a type id to name a downloaded ground-overlay image, so a type
     * with id "rain" is saved as "rain.png".
     */
    public static final String IMAGE_POSTFIX = ".png";
    /**
     * Key of the heat index value inside each GeoJSON feature's properties object; generateDataMap
     * reads the same key written as a literal.
     */
    public static final String PROPERTIES_HEAT_INDEX = "HKHI";
    /**
     * Top-level GeoJSON key whose text downloadData parses as "yyyy-MM-dd HH:mm" to set a type's
     * update date.
     */
    public static final String PROPERTIES_UPDATE_TIME = "update_time";
    /**
     * These ids are compared with JSONRegionalWeatherType.getId() in the switches of
     * generateDataMap, getColorHex and processValue; the six temperature-like ids share one colour
     * scale in getColorHex.
     */
    public static final String REGIONAL_WEATHER_TYPE_TEMP = "temperature";
    public static final String REGIONAL_WEATHER_TYPE_MAX_TEMP = "maxtemp";
    public static final String REGIONAL_WEATHER_TYPE_MIN_TEMP = "mintemp";
    public static final String REGIONAL_WEATHER_TYPE_GRASS_TEMP = "grasstemp";
    public static final String REGIONAL_WEATHER_TYPE_YES_MAX_TEMP = "yesmaxtemp";
    public static final String REGIONAL_WEATHER_TYPE_YES_MIN_TEMP = "yesmintemp";
    public static final String REGIONAL_WEATHER_TYPE_RH = "RH";
    public static final String REGIONAL_WEATHER_TYPE_WIND = "wind";
    public static final String REGIONAL_WEATHER_TYPE_GUST = "gust";
    public static final String REGIONAL_WEATHER_TYPE_VISI = "visi";
    public static final String REGIONAL_WEATHER_TYPE_HEAT_INDEX = "hkhi";
    public static final String REGIONAL_WEATHER_TYPE_TEMP_DIFF = "tempdiff";
    public static final String REGIONAL_WEATHER_TYPE_MSL_PRESSURE = "mslpressure";
    public static final String REGIONAL_RAINFALL_DISTRIBUTION = "rain";
    public static final String REGIONAL_WEATHER_TYPE_VISI_MAR_DEP = "visi_MarDep";

    public static final String APP_LINK_PARAM_TEMP = "temp";
    public static final String APP_LINK_PARAM_RH = "rh";
    public static final String APP_LINK_PARAM_WIND = "wind";
    public static final String APP_LINK_PARAM_GUST = "gust";

    /**
     * Corners of a latitude/longitude box around Hong Kong, south-west first and north-east
     * second, as a map bounds expects.
     */
    public static final LatLng HK_TERRAIN_SOUTH_WEST = new LatLng(22.1519, 113.8335);
    public static final LatLng HK_TERRAIN_NORTH_EAST = new LatLng(22.5729, 114.4128);
    /**
     * Source of the localized unit strings ("km_", "unit_m_") that processValue appends to
     * visibility values; no other member reads it.
     */
    public LocalResourceReader localResourceReader;

    public RegionalWeatherUtils(LocalResourceReader localResourceReader) {
        this.localResourceReader = localResourceReader;
    }

    /**
     * Eight 45-degree compass sectors, plus CLAM for a direction of exactly 0, VARIABLE for 9999
     * and NA for missing text or 32767.
     */
    public enum WindDirection {
        N, NE, E, SE, S, SW, W, NW, CLAM, VARIABLE, NA
    }

    /**
     * Holds one station's wind reading, built from its raw speed and direction texts.
     */
    public static class WindInfo {
        public String windSpeed;
        public WindDirection windDirection;

        public WindInfo(RegionalWeatherUtils rwUtil, String speedText, String directionText) {
            // For the wind key processValue takes its default branch, so the speed is stored as
            // the trimmed text and is not reformatted.
            windSpeed = rwUtil.processValue(REGIONAL_WEATHER_TYPE_WIND, speedText, "en");
            Double windDirection = null;
            // Unparseable or null direction text is logged and leaves windDirection null, which
            // the next check maps to NA.
            try {
                windDirection = Double.parseDouble(directionText);
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
            // The sentinel 32767 is handled the same way as unparseable text.
            if (windDirection == null || windDirection == 32767d) {
                this.windDirection = WindDirection.NA;
            } else if (windDirection == 0d) {
                this.windDirection = WindDirection.CLAM;
            } else if (windDirection == 9999) {
                this.windDirection = WindDirection.VARIABLE;
            } else {
                // Adding 22.5 centres each 45-degree sector on its compass point before dividing;
                // the % 8 folds 337.5 and above back to N. For example, 350 gives (372.5/45)%8 =
                // 0.28, so index 0 (N), and 100 gives 122.5/45 = 2.72, so index 2 (E).
                int sectorIndex = (int) Math.floor((windDirection + 22.5) / 45 % 8);
                // For non-negative directions the index is 0 to 7, so only the first eight entries
                // are picked here; the last three are reached only through the branches above.
                WindDirection[] list = new WindDirection[]{
                        WindDirection.N,
                        WindDirection.NE,
                        WindDirection.E,
                        WindDirection.SE,
                        WindDirection.S,
                        WindDirection.SW,
                        WindDirection.W,
                        WindDirection.NW,
                        WindDirection.CLAM,
                        WindDirection.VARIABLE,
                        WindDirection.NA};
                this.windDirection = list[sectorIndex];
            }
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public WindDirection getWindDirection() {
            return windDirection;
        }
    }

    /**
     * Parses CSV text into a map from the trimmed first field to the whole split line, key
     * included at index 0, with the other fields untrimmed. Null or empty input gives an empty
     * map. Lines are split on "\n" only, so with CRLF input the last field keeps a trailing "\r".
     * A later line with the same key replaces an earlier one. For example, "TKL,25.3\nHKO,26.1"
     * gives {"TKL": ["TKL","25.3"], "HKO": ["HKO","26.1"]}.
     */
    public static HashMap<String, String[]> parseCsvMap(String csvStr) {
        HashMap<String, String[]> returnMap = new HashMap<>();
        if (!StringUtils.isEmpty(csvStr)) {
            String[] csv = csvStr.split("\n");
            for (String line : csv) {
                String[] record = line.split(",");
                // A line needs at least two fields. Because String.split drops trailing empty
                // strings, a line like "ABC," splits to one field and is skipped.
                if (record.length > 1 && !StringUtils.isEmpty(record[0])) {
                    returnMap.put(StringUtils.trimToEmpty(record[0]), record);
                }
            }
        }

        return returnMap;
    }

    /**
     * Decides whether a station's marker shows at this zoom. A null type hides every station. A
     * zoom beyond all scale levels (index -1) shows every station. Otherwise the station shows if
     * its id is in any leveled station list from 0 up to the computed index, so zooming in adds
     * lists. With scale levels [10, 12], zoom 11 gives index 1, so lists 0 and 1 are searched;
     * zoom 13 gives -1, so all stations show.
     */
    public static boolean isStationDisplayInZoomLevel(JSONWeatherStation station, @Nullable JSONRegionalWeatherType typeObj, double zoomLevel) {
        if (typeObj != null) {
            int index = calcCurrentZoomStationIndex(typeObj, zoomLevel);
            if (index == -1) {
                return true;
            }
            // Bounded by the list size too, so a type with fewer leveled lists than scale levels
            // does not index past its lists.
            for (int i = 0; i < typeObj.getLeveledStationList().size() && i <= index; i++) {
                if (typeObj.getLeveledStationList().get(i).contains(station.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first index whose scale level is greater than or equal to the zoom, scanning in
     * list order. It returns -1 for a null type, an empty scale list, or a zoom above every level;
     * callers read -1 as "no limit".
     */
    public static int calcCurrentZoomStationIndex(@Nullable JSONRegionalWeatherType typeObj, double zoomLevel) {
        if (typeObj != null) {
            for (int i = 0; i < typeObj.getScaleLevel().size(); i++) {
                Double level = typeObj.getScaleLevel().get(i);
                if (zoomLevel <= level) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the station-id-to-record map for one type from the source text that downloadData
     * stored on it. CSV parsing runs for every type first. The switch then layers type-specific
     * entries on top: GeoJSON values for heat index, copied records for stations that share
     * another station's data, and a second source for visibility.
     */
    public HashMap<String, String[]> generateDataMap(JSONRegionalWeatherType gwSettingsForType) {
        HashMap<String, String[]> dataMap = parseCsvMap(gwSettingsForType.getSourceString());
        switch (gwSettingsForType.getId()) {
            case REGIONAL_WEATHER_TYPE_HEAT_INDEX:
                try {
                    // The heat index source is GeoJSON. Each feature's id maps to a one-element
                    // array holding the value formatted by processValue, and this replaces any
                    // CSV-parsed entry under the same key. An exception stops the loop and is
                    // logged, but entries already put stay in the map.
                    JSONObject heatIndex = new JSONObject(gwSettingsForType.getSourceString());
                    JSONArray features = heatIndex.getJSONArray("features");
                    for (int i = 0; i < features.length(); i++) {
                        JSONObject featuresObject = features.getJSONObject(i);
                        dataMap.put(featuresObject.getString("id"), new String[]{processValue(REGIONAL_WEATHER_TYPE_HEAT_INDEX, featuresObject.getJSONObject("properties").getString("HKHI"))});
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_DEBUG", "Cannot parse GeoJSON", e);
                }
                break;
            case REGIONAL_WEATHER_TYPE_WIND:
            case REGIONAL_WEATHER_TYPE_GUST:
                // Each of these ids is filled from another station's record only when the source
                // lacks it. If the other station is missing too, the key is stored with a null
                // value.
                if (!dataMap.containsKey("SHL"))
                    dataMap.put("SHL", dataMap.get("TY1"));
                if (!dataMap.containsKey("BHD"))
                    dataMap.put("BHD", dataMap.get("STY"));
                if (!dataMap.containsKey("R2C"))
                    dataMap.put("R2C", dataMap.get("HKA"));
                if (!dataMap.containsKey("TUN2"))
                    dataMap.put("TUN2", dataMap.get("TU1"));
                break;
            case REGIONAL_WEATHER_TYPE_YES_MAX_TEMP:
            case REGIONAL_WEATHER_TYPE_YES_MIN_TEMP:
                // Yesterday's max/min temperature for TU1 falls back to TUN's record when TU1 is
                // absent.
                if (!dataMap.containsKey("TU1"))
                    dataMap.put("TU1", dataMap.get("TUN"));
                break;
            case REGIONAL_WEATHER_TYPE_VISI:
                // The second visibility source, stored by downloadData's "visi" case, is parsed
                // the same way, and only the stations listed in getVisiSource2Stations are copied
                // from it. They override same-keyed entries from the first source. A null second
                // source parses to an empty map, so nothing is copied.
                HashMap<String, String[]> visiSource2Map = parseCsvMap(gwSettingsForType.getSourceString2());
                for (String station : getVisiSource2Stations()) {
                    if (visiSource2Map.containsKey(station))
                        dataMap.put(station, visiSource2Map.get(station));
                }
                break;
        }
        return dataMap;
    }

    /**
     * Colours only temperature-difference values: above zero, exactly zero, and below zero each
     * get a fixed colour, the same three as in getColorHex. Any other key, or a value that fails
     * to parse (including null), returns opaque black. Asterisks are stripped before parsing.
     */
    public static int getStaticColorHex(String dataKey, String value) {
        int a = 255;
        int r = 0;
        int g = 0;
        int b = 0;
        if (REGIONAL_WEATHER_TYPE_TEMP_DIFF.equals(dataKey)) {
            try {
                double parse = Double.parseDouble(value.replaceAll("\\*", ""));
                if (parse > 0) {
                    r = 189;
                    g = 11;
                    b = 47;
                } else if (parse == 0) {
                    r = 61;
                    g = 188;
                    b = 33;
                } else {
                    r = 38;
                    g = 22;
                    b = 162;
                }
            } catch (Exception e) {
            }
        }
        return Color.argb(a, r, g, b);
    }

    /**
     * Picks an opaque marker background colour from a type id and a value text, with "*"
     * characters removed before parsing. Any exception, including a non-numeric value such as "M"
     * or "", a null value, or a null dataKey in the switch, falls to the catch and gives grey
     * (194,194,194).
     */
    public static int getColorHex(String dataKey, String value) {
        int a = 255;
        int r = 0;
        int g = 0;
        int b = 0;
        try {
            double parse = Double.parseDouble(value.replaceAll("\\*", ""));
            switch (dataKey) {
                case REGIONAL_WEATHER_TYPE_TEMP:
                case REGIONAL_WEATHER_TYPE_MAX_TEMP:
                case REGIONAL_WEATHER_TYPE_MIN_TEMP:
                case REGIONAL_WEATHER_TYPE_GRASS_TEMP:
                case REGIONAL_WEATHER_TYPE_YES_MAX_TEMP:
                case REGIONAL_WEATHER_TYPE_YES_MIN_TEMP:
                    // Temperature bands are 0.5 wide from -1.5 up to 39.5 and are tested from the
                    // top down, so the first threshold not above the value wins. For example, 27.3
                    // fails every test until ">= 27.0" and gets (238,133,47). Values of 39.5 or
                    // more share the top colour.
                    if (parse >= 39.500000000000) {
                        r = 99;
                        g = 4;
                        b = 7;
                    } else if (parse >= 39.000000000000) {
                        r = 107;
                        g = 5;
                        b = 14;
                    } else if (parse >= 38.500000000000) {
                        r = 115;
                        g = 7;
                        b = 20;
                    } else if (parse >= 38.000000000000) {
                        r = 124;
                        g = 8;
                        b = 27;
                    } else if (parse >= 37.500000000000) {
                        r = 132;
                        g = 10;
                        b = 34;
                    } else if (parse >= 37.000000000000) {
                        r = 140;
                        g = 12;
                        b = 42;
                    } else if (parse >= 36.500000000000) {
                        r = 149;
                        g = 14;
                        b = 49;
                    } else if (parse >= 36.000000000000) {
                        r = 157;
                        g = 15;
                        b = 57;
                    } else if (parse >= 35.500000000000) {
                        r = 166;
                        g = 17;
                        b = 64;
                    } else if (parse >= 35.000000000000) {
                        r = 174;
                        g = 19;
                        b = 72;
                    } else if (parse >= 34.500000000000) {
                        r = 183;
                        g = 15;
                        b = 60;
                    } else if (parse >= 34.000000000000) {
                        r = 192;
                        g = 12;
                        b = 46;
                    } else if (parse >= 33.500000000000) {
                        r = 201;
                        g = 9;
                        b = 34;
                    } else if (parse >= 33.000000000000) {
                        r = 209;
                        g = 6;
                        b = 21;
                    } else if (parse >= 32.500000000000) {
                        r = 218;
                        g = 3;
                        b = 10;
                    } else if (parse >= 32.000000000000) {
                        r = 227;
                        g = 0;
                        b = 0;
                    } else if (parse >= 31.500000000000) {
                        r = 228;
                        g = 11;
                        b = 4;
                    } else if (parse >= 31.000000000000) {
                        r = 229;
                        g = 22;
                        b = 8;
                    } else if (parse >= 30.500000000000) {
                        r = 230;
                        g = 34;
                        b = 13;
                    } else if (parse >= 30.000000000000) {
                        r = 231;
                        g = 48;
                        b = 17;
                    } else if (parse >= 29.500000000000) {
                        r = 233;
                        g = 61;
                        b = 22;
                    } else if (parse >= 29.000000000000) {
                        r = 234;
                        g = 75;
                        b = 27;
                    } else if (parse >= 28.500000000000) {
                        r = 235;
                        g = 90;
                        b = 32;
                    } else if (parse >= 28.000000000000) {
                        r = 236;
                        g = 104;
                        b = 37;
                    } else if (parse >= 27.500000000000) {
                        r = 237;
                        g = 118;
                        b = 43;
                    } else if (parse >= 27.000000000000) {
                        r = 238;
                        g = 133;
                        b = 47;
                    } else if (parse >= 26.500000000000) {
                        r = 240;
                        g = 141;
                        b = 50;
                    } else if (parse >= 26.000000000000) {
                        r = 242;
                        g = 149;
                        b = 53;
                    } else if (parse >= 25.500000000000) {
                        r = 244;
                        g = 156;
                        b = 56;
                    } else if (parse >= 25.000000000000) {
                        r = 245;
                        g = 165;
                        b = 59;
                    } else if (parse >= 24.500000000000) {
                        r = 247;
                        g = 172;
                        b = 61;
                    } else if (parse >= 24.000000000000) {
                        r = 248;
                        g = 180;
                        b = 64;
                    } else if (parse >= 23.500000000000) {
                        r = 251;
                        g = 189;
                        b = 67;
                    } else if (parse >= 23.000000000000) {
                        r = 252;
                        g = 196;
                        b = 70;
                    } else if (parse >= 22.500000000000) {
                        r = 254;
                        g = 204;
                        b = 73;
                    } else if (parse >= 22.000000000000) {
                        r = 255;
                        g = 212;
                        b = 76;
                    } else if (parse >= 21.500000000000) {
                        r = 255;
                        g = 217;
                        b = 80;
                    } else if (parse >= 21.000000000000) {
                        r = 255;
                        g = 223;
                        b = 84;
                    } else if (parse >= 20.500000000000) {
                        r = 255;
                        g = 228;
                        b = 88;
                    } else if (parse >= 20.000000000000) {
                        r = 255;
                        g = 234;
                        b = 92;
                    } else if (parse >= 19.500000000000) {
                        r = 255;
                        g = 239;
                        b = 96;
                    } else if (parse >= 19.000000000000) {
                        r = 255;
                        g = 244;
                        b = 99;
                    } else if (parse >= 18.500000000000) {
                        r = 225;
                        g = 249;
                        b = 75;
                    } else if (parse >= 18.000000000000) {
                        r = 181;
                        g = 244;
                        b = 54;
                    } else if (parse >= 17.500000000000) {
                        r = 132;
                        g = 238;
                        b = 34;
                    } else if (parse >= 17.000000000000) {
                        r = 79;
                        g = 233;
                        b = 17;
                    } else if (parse >= 16.500000000000) {
                        r = 74;
                        g = 219;
                        b = 16;
                    } else if (parse >= 16.000000000000) {
                        r = 69;
                        g = 206;
                        b = 15;
                    } else if (parse >= 15.500000000000) {
                        r = 64;
                        g = 193;
                        b = 13;
                    } else if (parse >= 15.000000000000) {
                        r = 60;
                        g = 180;
                        b = 12;
                    } else if (parse >= 14.500000000000) {
                        r = 55;
                        g = 167;
                        b = 11;
                    } else if (parse >= 14.000000000000) {
                        r = 50;
                        g = 154;
                        b = 9;
                    } else if (parse >= 13.500000000000) {
                        r = 51;
                        g = 164;
                        b = 59;
                    } else if (parse >= 13.000000000000) {
                        r = 52;
                        g = 172;
                        b = 114;
                    } else if (parse >= 12.500000000000) {
                        r = 53;
                        g = 182;
                        b = 173;
                    } else if (parse >= 12.000000000000) {
                        r = 54;
                        g = 191;
                        b = 235;
                    } else if (parse >= 11.500000000000) {
                        r = 50;
                        g = 181;
                        b = 230;
                    } else if (parse >= 11.000000000000) {
                        r = 46;
                        g = 171;
                        b = 226;
                    } else if (parse >= 10.500000000000) {
                        r = 43;
                        g = 162;
                        b = 222;
                    } else if (parse >= 10.000000000000) {
                        r = 38;
                        g = 152;
                        b = 217;
                    } else if (parse >= 9.500000000000) {
                        r = 34;
                        g = 142;
                        b = 213;
                    } else if (parse >= 9.000000000000) {
                        r = 31;
                        g = 133;
                        b = 208;
                    } else if (parse >= 8.500000000000) {
                        r = 26;
                        g = 124;
                        b = 203;
                    } else if (parse >= 8.000000000000) {
                        r = 23;
                        g = 114;
                        b = 198;
                    } else if (parse >= 7.500000000000) {
                        r = 20;
                        g = 105;
                        b = 194;
                    } else if (parse >= 7.000000000000) {
                        r = 16;
                        g = 96;
                        b = 190;
                    } else if (parse >= 6.500000000000) {
                        r = 12;
                        g = 87;
                        b = 185;
                    } else if (parse >= 6.000000000000) {
                        r = 9;
                        g = 78;
                        b = 181;
                    } else if (parse >= 5.500000000000) {
                        r = 6;
                        g = 69;
                        b = 177;
                    } else if (parse >= 5.000000000000) {
                        r = 2;
                        g = 61;
                        b = 171;
                    } else if (parse >= 4.500000000000) {
                        r = 20;
                        g = 62;
                        b = 190;
                    } else if (parse >= 4.000000000000) {
                        r = 41;
                        g = 63;
                        b = 207;
                    } else if (parse >= 3.500000000000) {
                        r = 62;
                        g = 64;
                        b = 226;
                    } else if (parse >= 3.000000000000) {
                        r = 85;
                        g = 65;
                        b = 244;
                    } else if (parse >= 2.500000000000) {
                        r = 79;
                        g = 61;
                        b = 234;
                    } else if (parse >= 2.000000000000) {
                        r = 73;
                        g = 55;
                        b = 223;
                    } else if (parse >= 1.500000000000) {
                        r = 67;
                        g = 49;
                        b = 213;
                    } else if (parse >= 1.000000000000) {
                        r = 61;
                        g = 44;
                        b = 202;
                    } else if (parse >= .500000000000) {
                        r = 55;
                        g = 38;
                        b = 192;
                    } else if (parse >= .000000000000) {
                        r = 49;
                        g = 34;
                        b = 181;
                    } else if (parse >= -.500000000000) {
                        r = 44;
                        g = 28;
                        b = 171;
                    } else if (parse >= -1.000000000000) {
                        r = 38;
                        g = 23;
                        b = 161;
                    } else if (parse >= -1.500000000000) {
                        r = 33;
                        g = 18;
                        b = 151;
                    } else {
                        r = 26;
                        g = 13;
                        b = 140;
                    }
                    break;
                // Heat index markers get a fixed grey (192) whatever the value, so the value only
                // has to parse.
                case REGIONAL_WEATHER_TYPE_HEAT_INDEX:
                    g = 192;
                    r = 192;
                    b = 192;
                    break;
                case REGIONAL_WEATHER_TYPE_GUST:
                    // Gust has three bands: below 70, 70 to 87 inclusive, and above 87. So 87 gets
                    // (147,39,44) and 87.5 gets (255,140,0).
                    if (parse < 70.000000000000) {
                        r = 0;
                        g = 0;
                        b = 0;
                    } else if (parse <= 87.000000000000) {
                        r = 147;
                        g = 39;
                        b = 44;
                    } else {
                        r = 255;
                        g = 140;
                        b = 0;
                    }
                    break;
                case REGIONAL_WEATHER_TYPE_VISI:
                    // Visibility bands are at least 5000, 3000 to under 5000, 1000 to under 3000,
                    // and below 1000. For example, 4000 gets (179,173,173).
                    if (parse >= 5000.000000000000) {
                        r = 119;
                        g = 255;
                        b = 119;
                    } else if (parse >= 3000.000000000000) {
                        r = 179;
                        g = 173;
                        b = 173;
                    } else if (parse >= 1000.000000000000) {
                        r = 149;
                        g = 151;
                        b = 247;
                    } else {
                        r = 251;
                        g = 145;
                        b = 145;
                    }
                    break;
                case REGIONAL_WEATHER_TYPE_TEMP_DIFF:
                    // "-0" parses to -0.0, and -0.0 == 0 is true in Java, so it takes the zero
                    // colour rather than the negative one.
                    if (parse > 0) {
                        r = 189;
                        g = 11;
                        b = 47;
                    } else if (parse == 0) {
                        r = 61;
                        g = 188;
                        b = 33;
                    } else {
                        r = 38;
                        g = 22;
                        b = 162;
                    }
                    break;
                case REGIONAL_WEATHER_TYPE_RH:
                    // Relative humidity bands are at least 96, 86 to under 96, 71 to under 86, 41
                    // to under 71, and below 41. For example, 85.5 falls in the 71 band and gets
                    // (254,254,8).
                    if (parse >= 96.000000000000) {
                        r = 42;
                        g = 165;
                        b = 252;
                    } else if (parse >= 86.000000000000) {
                        r = 107;
                        g = 189;
                        b = 247;
                    } else if (parse >= 71.000000000000) {
                        r = 254;
                        g = 254;
                        b = 8;
                    } else if (parse >= 41.000000000000) {
                        r = 255;
                        g = 128;
                        b = 48;
                    } else {
                        r = 255;
                        g = 0;
                        b = 0;
                    }
                    break;
                case REGIONAL_WEATHER_TYPE_MSL_PRESSURE:
                    g = 194;
                    r = 194;
                    b = 194;
                    break;
                // Pressure and any unlisted type id get the same grey as unparseable input.
                default:
                    g = 194;
                    r = 194;
                    b = 194;
                    break;
            }
        } catch (Exception e) {
            g = 194;
            r = 194;
            b = 194;
        }
        return Color.argb(a, r, g, b);
    }

    /**
     * Both two-argument overloads format with language "en", which only changes the unit strings
     * for visibility.
     */
    public String processValue(JSONRegionalWeatherType typeObj, String value) {
        return processValue(typeObj.getId(), value, "en");
    }

    public String processValue(String dataKey, String value) {
        return processValue(dataKey, value, "en");
    }

    /**
     * Formats a raw value for display by type id after trimming it (null becomes ""). Temperature
     * difference and heat index get one decimal place through DecimalFormat, which uses the
     * default locale's symbols. Visibility gets a localized metre or kilometre suffix. Any other
     * id, or text that does not parse, comes back trimmed but otherwise unchanged.
     */
    public String processValue(String dataKey, String value, String language) {
        value = StringUtils.trimToEmpty(value);
        switch (dataKey) {
            case REGIONAL_WEATHER_TYPE_TEMP_DIFF:
                try {
                    double d = Double.parseDouble(value);
                    String t = StringUtils.trimToEmpty(new DecimalFormat("#0.0").format(d));
                    // DecimalFormat already writes "-" for negatives, so in practice only
                    // positives gain a sign here; zero stays unsigned. For example, "2" gives
                    // "+2.0" and "-1.5" stays "-1.5".
                    if (d > 0 && !t.startsWith("+")) {
                        t = "+" + t;
                    } else if (d < 0 && !t.startsWith("-")) {
                        t = "-" + t;
                    }
                    return t;
                } catch (Exception ignored) {
                }
                // A parse failure breaks out of the switch and returns the trimmed text.
                break;
            case REGIONAL_WEATHER_TYPE_HEAT_INDEX:
                try {
                    return new DecimalFormat("#0.0").format(Double.parseDouble(value));
                } catch (Exception ignored) {
                }
                break;
            case REGIONAL_WEATHER_TYPE_VISI:
                double d;
                try {
                    d = Double.parseDouble(value);
                } catch (Exception e) {
                    return value;
                }
                // Above 5000 the value is shown in whole kilometres, rounded down, so 7800 gives
                // "7" plus the "km_" string. Exactly 5000 and below are shown in metres with the
                // fraction truncated, so 5000 gives "5000" plus the "unit_m_" string.
                if (d > 5000) {
                    return (int) Math.floor(d / 1000.0) + localResourceReader.getResString("km_", language);
                }
                return (int) d + localResourceReader.getResString("unit_m_", language);
            default:
                return value;
        }
        return value;
    }

    /**
     * Only the "TEXT" display mode requires a non-empty value. Every other mode, including a null
     * mode, is always displayable.
     */
    public static boolean canDisplay(String mode, String value) {
        if ("TEXT".equals(mode)) {
            return StringUtils.isNotEmpty(value);
        }
        return true;
    }

    /**
     * A station counts as under maintenance when its info, trimmed, is "M" in either case; null
     * and blank give false.
     */
    public static boolean isMaintenance(@Nullable String maintenanceInfo) {
        return "M".equalsIgnoreCase(StringUtils.trimToEmpty(maintenanceInfo));
    }

    /**
     * True only for a parseable value below 4000. Null and empty give false, and unparseable text
     * is logged and also gives false.
     */
    public static boolean isRestrictedVisibility(String visibility) {
        if (visibility != null && !visibility.isEmpty()) {
            try {
                double value = Double.parseDouble(visibility);
                return value < 4000;
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        return false;
    }

    /**
     * Fetches the data for each weather type in order and stores it on the type objects for
     * generateDataMap to read. Types whose first link is empty skip the download steps but still
     * go through the id-specific step at the end.
     */
    public static void downloadData(RegionalWeatherActivity activity, ArrayList<JSONRegionalWeatherType> settingList, String cacheFolder) {
        DownloadData dd = activity.getDownloadData();
        // Caches downloaded text by URL for the length of this call, so types sharing a link
        // download it once.
        HashMap<String, String> urlCache = new HashMap<>();
        for (int i = 0; i < settingList.size(); i++) {
            JSONRegionalWeatherType type = settingList.get(i);
            String values = "";
            if (!StringUtils.isEmpty(type.getDataSourceLink())) {
                String url = type.getDataSourceLink();
                switch (type.getDisplayType()) {
                    case "TEXT":
                    case "GEOJSON":
                    case "IMAGE":
                        // A null download result is cached too, so later types with the same URL
                        // reuse the null without retrying.
                        if (urlCache.containsKey(url)) {
                            values = urlCache.get(url);
                        } else {
                            values = dd.downloadText(url);
                            urlCache.put(url, values);
                        }
                        break;
                }

                switch (type.getDisplayType()) {
                    case "IMAGE":
                    case "TEXT":
                        // The first CRLF-separated line is a header. The text after its first "at
                        // " is parsed in English as "HH:mm' Hong Kong Time 'dd MMM yyyy". If that
                        // fails, the error is logged and the type's previous update date is kept.
                        type.setSourceString(values);
                        String datePart = null;
                        if (values != null) {
                            try {
                                String firstLine = values.split("\r\n")[0];
                                datePart = firstLine.substring(firstLine.indexOf("at ") + "at ".length());
                                Date date = new SimpleDateFormat("HH:mm' Hong Kong Time 'dd MMM yyyy", Locale.ENGLISH
                                ).parse(datePart);
                                type.setUpdateDate(date);
                            } catch (Exception e) {
                                MyLog.d("debug", "Error cannot parse:" + datePart, e);
                            }
                        }
                        break;
                    case "GROUND_OVERLAY":
                        // Ground overlays are saved as image files named after the type id instead
                        // of being stored as text, so sourceString is not set for them here.
                        dd.downloadImg(url, cacheFolder, type.getId() + IMAGE_POSTFIX);
                        break;
                    case "GEOJSON":
                        type.setSourceString(values);
                        try {
                            if (StringUtils.isNotEmpty(values)) {
                                JSONObject json = new JSONObject(values);
                                // The GeoJSON update_time is parsed with the device's default
                                // locale. An empty body skips parsing, so the update date is not
                                // changed.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                                Date updateDate = sdf.parse(json.getString(PROPERTIES_UPDATE_TIME));
                                type.setUpdateDate(updateDate);
                            }
                        } catch (Exception e) {
                            MyLog.e("MY_OB_DEBUG", "Cannot parse GeoJSON", e);
                        }
                        break;
                }
            }

            switch (type.getId()) {
                // For grass temperature, an update hour from 08:00 up to before 17:00 is pinned to
                // 08:00:00.000 on the same day, using the default time zone. For example, 13:20
                // becomes 08:00, while 17:05 and 07:50 are unchanged. A null update date throws
                // inside the try and is ignored.
                case "grasstemp":
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(type.getUpdateDate());
                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        if (hour >= 8 && hour < 17) {
                            c.set(Calendar.HOUR_OF_DAY, 8);
                            c.set(Calendar.MINUTE, 0);
                            c.set(Calendar.SECOND, 0);
                            c.set(Calendar.MILLISECOND, 0);
                            type.setUpdateDate(c.getTime());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case "visi":
                    try {
                        // Visibility has a second link, downloaded whatever the display type. Its
                        // text is stored before its header date is parsed, so a bad header still
                        // leaves the data for generateDataMap. All failures here are ignored
                        // without logging.
                        String ds2 = dd.downloadText(type.getDataSourceLink2());
                        type.setSourceString2(ds2);
                        String datePart = ds2.split("\r\n")[0];
                        datePart = datePart.substring(datePart.indexOf("at ") + "at ".length());
                        Date date = new SimpleDateFormat("HH:mm' Hong Kong Time 'dd MMM yyyy", Locale.ENGLISH
                        ).parse(datePart);
                        type.setUpdateDate2(date);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Returns a new ten-element array on each call, so callers may change it without affecting
     * later calls. Its ids are the same as getVisiSource2Stations minus "HongKongObservatory".
     */
    public static String[] getMarDep() {
        return new String[]{
                "UrmstonRoad",
                "MaWan",
                "WesternAnchorage",
                "SLantau",
                "WLammaChandCheungChau",
                "VictoriaHarbour",
                "ELammaCh",
                "KowloonBay",
                "TathongPoint",
                "WaglanandPotoiIs"
        };
    }

    /**
     * Set view of getMarDep for fast membership checks.
     */
    public static HashSet<String> getMarDepSet() {
        return new HashSet<>(Arrays.asList(getMarDep()));
    }

    /**
     * Renders text on a solid background as a map marker bitmap. The text style is chosen by the
     * background's luminance: light backgrounds get the light_bg style, dark ones the dark_bg
     * style. The content padding is 3 on the left and right and 0 on the top and bottom.
     */
    public static BitmapDescriptor getTextLabel(Context context, int bgColor, String text) {
        IconGenerator iconFactory = new IconGenerator(context);
        iconFactory.setBackground(new ColorDrawable(bgColor));
        iconFactory.setTextAppearance(isColorLight(bgColor) ? R.style.regionalWeatherMapLabel_light_bg : R.style.regionalWeatherMapLabel_dark_bg);
        iconFactory.setContentPadding(3, 0, 3, 0);
        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text));
    }

    /**
     * Projects each weather station's latitude/longitude onto a fixed static map image using two
     * reference points with known pixel positions. x grows linearly with longitude and y with
     * latitude, between those two points. The resulting left/top values are written into the
     * matching station objects from RegionalWeatherStaticMapUtils, and the list is then serialised
     * with Jackson. For example, a station at the base point gets (130,130), and one at the dest
     * point gets 130+274 = 404 and 130+269 = 399.
     */
    public static void calculateStaticMapXY(Context context) {
        JSONAwsCollection collection = CommonLogic.getWeatherStationList(context);
        HashMap<String, RegionalWeatherStaticMapStation> stationsMap = RegionalWeatherStaticMapUtils.getStationsMap(context);
        ArrayList<RegionalWeatherStaticMapStation> data = new ArrayList<>();
        for (JSONWeatherStation station : collection.getFullStationList()) {
            LatLng stationLatLng = new LatLng(
                    station.getLatitude(),
                    station.getLongitude()
            );
            // two reference points and their pixel positions on the static map
            LatLng baseLatLng = new LatLng(22.468925, 113.983511);
            int[] baseXY = {130, 130};
            LatLng destLatLng = new LatLng(22.182231, 114.303353);
            int[] destXY = {404, 399};

            // Distances along the equator are proportional to the longitude difference, so
            // dividing by this reference span gives a linear fraction of the 274-pixel x span.
            double widthFactor = SphericalUtil.computeDistanceBetween(new LatLng(0,
                    destLatLng.longitude), new LatLng(0, baseLatLng.longitude));

            double left = SphericalUtil.computeDistanceBetween(new LatLng(0, stationLatLng.longitude),
                    new LatLng(0, baseLatLng.longitude)) / widthFactor;

            left *= Math.abs(destXY[0] - baseXY[0]);

            // computeDistanceBetween is unsigned, so the side is restored by comparing longitudes:
            // a station east of the base point moves right.
            if (baseLatLng.longitude <= stationLatLng.longitude) {
                left = baseXY[0] + left;
            } else {
                left = baseXY[0] - left;
            }

            // The same approach along a meridian gives a linear fraction of latitude over the
            // 269-pixel y span.
            double heightFactor = SphericalUtil.computeDistanceBetween(new LatLng(destLatLng.latitude, 0),
                    new LatLng(baseLatLng.latitude, 0));

            double top = SphericalUtil.computeDistanceBetween(new LatLng(stationLatLng.latitude, 0),
                    new LatLng(baseLatLng.latitude, 0)) / heightFactor;

            top *= Math.abs(destXY[1] - baseXY[1]);

            // Screen y grows downward, so a station north of the base point gets a smaller top
            // value.
            if (baseLatLng.latitude <= stationLatLng.latitude) {
                top = baseXY[1] - top;
            } else {
                top = baseXY[1] + top;
            }

            // Rounds to one decimal through "%.1f"; Locale.ENGLISH ensures a '.' separator so
            // Float.parseFloat can read the text back.
            Float[] dataXY = new Float[]{
                    Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", (left))),
                    Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", (top)))
            };
            // Stations without an entry in the static map are logged and left out of the list.
            // Found entries are changed in place.
            RegionalWeatherStaticMapStation staticMapStation = stationsMap.get(station.getId());
            if (staticMapStation == null) {
                MyLog.e("MY_OB_ERROR", "Cannot find " + station.getId());
            } else {
                staticMapStation.setLeft(dataXY[0]);
                staticMapStation.setTop(dataXY[1]);
                data.add(staticMapStation);
            }
        }
        try {
            StringWriter sw = new StringWriter();
            ObjectMapper mapper = new ObjectMapper();
            mapper.writeValue(sw, data);
            sw.toString();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Returns a new array of the eleven station ids whose visibility generateDataMap takes from
     * the second source. It is the getMarDep ids plus "HongKongObservatory".
     */
    public static String[] getVisiSource2Stations() {
        return new String[]{
                "HongKongObservatory",
                "UrmstonRoad",
                "MaWan",
                "WesternAnchorage",
                "SLantau",
                "WLammaChandCheungChau",
                "VictoriaHarbour",
                "ELammaCh",
                "KowloonBay",
                "TathongPoint",
                "WaglanandPotoiIs"
        };
    }

    /**
     * Maps each id in getVisiSource2Stations to its display name; the map has one entry for each
     * of the eleven ids.
     */
    public static HashMap<String, String> getMarDepStationMapping() {
        HashMap<String, String> mapping = new HashMap<>();
        mapping.put("HongKongObservatory", "Hong Kong Observatory");
        mapping.put("UrmstonRoad", "Urmston Road");
        mapping.put("MaWan", "Ma Wan");
        mapping.put("WesternAnchorage", "Western Anchorage");
        mapping.put("SLantau", "S. Lantau");
        mapping.put("WLammaChandCheungChau", "W. Lamma Ch and Cheung Chau");
        mapping.put("VictoriaHarbour", "Victoria Harbour");
        mapping.put("ELammaCh", "E. Lamma Ch");
        mapping.put("KowloonBay", "Kowloon Bay");
        mapping.put("TathongPoint", "Tathong Point");
        mapping.put("WaglanandPotoiIs", "Waglan and Potoi Is.");
        return mapping;
    }

    /**
     * Set view of getVisiSource2Stations for membership checks.
     */
    public static HashSet<String> getVisiSource2StationsSet() {
        return new HashSet<>(Arrays.asList(getVisiSource2Stations()));
    }

    /**
     * Uses relative luminance (0 for black, 1 for white) with a 0.2 cut-off. For example, grey
     * (194,194,194) has about 0.54 and counts as light, while the gust colour (147,39,44) has
     * about 0.08 and counts as dark.
     */
    public static boolean isColorLight(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.2;
    }

    /**
     * Loads the bundled menu config for the user's language from the asset path built from
     * ASSET_CONFIG_PATH and maps it with the shared Jackson mapper. A mapping IOException is
     * logged and null is returned, so callers must handle null.
     */
    public static RegionalWeatherConfig getConfigFromLocal(RegionalWeatherAgreementActivity context) {
        RegionalWeatherConfig localConfig = null;
        String config = ResourceHelper.GetAllText(
                context,
                ASSET_CONFIG_PATH + context.getPrefControl().getLanguage());
        try {
            localConfig = CommonLogic.JSON_MAPPER.readValue(config, RegionalWeatherConfig.class);
        } catch (IOException e) {
            MyLog.e("Error", "Config File Error.", e);
        }
        return localConfig;
    }

    /**
     * Resolves the CACHE_SUB_DIR folder inside the app's internal cache through StorageHelper.
     */
    public static Path getRegionalWeatherCacheFile(Context context) {
        return StorageHelper.getInternalCachePath(context, CACHE_SUB_DIR);
    }
}
