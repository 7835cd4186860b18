/*
 * Loads the static regional map's station and function definitions from bundled JSON text
 * resources and indexes them by id, and supplies the font and bitmap config used for drawing. Each
 * list loader logs any read or parse failure and returns null, and the map builders turn that null
 * into an empty map. No state is cached, so every call reads and parses the resource again.
 */
package hko.regionalweather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.fasterxml.jackson.core.type.TypeReference;

import common.CommonLogic;
import common.MyLog;
import common.ResourceHelper;

import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.util.HashMap;
import java.util.List;

public final class RegionalWeatherStaticMapUtils {

    /**
     * ARGB_8888 stores 4 bytes per pixel including alpha; RegionalMapFragment uses it for the
     * translucent overlay copy.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Falls back to the system default typeface in bold when the bundled Roboto Bold asset cannot
     * be loaded.
     */
    public static Typeface getFontTypeface(Context context) {
        Typeface font;
        try {
            font = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Bold.ttf");
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        return font;
    }

    /**
     * Returns null, not an empty list, when the resource cannot be read or parsed.
     */
    public static List<RegionalWeatherStaticMapStation> getStaticMapStations(Context context) {
        List<RegionalWeatherStaticMapStation> results = null;
        try {
            String json = ResourceHelper.GetAllText(context, "text/regional_weather/regional_weather_static_map_station");
            TypeReference<List<RegionalWeatherStaticMapStation>> typeRef = new TypeReference<List<RegionalWeatherStaticMapStation>>() {
            };
            results = CommonLogic.JSON_MAPPER.readValue(json, typeRef);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return results;
    }

    /**
     * Keyed by station id; if two stations share an id, the later one in list order wins. The
     * result is empty when loading fails.
     */
    public static HashMap<String, RegionalWeatherStaticMapStation> getStationsMap(Context context) {
        HashMap<String, RegionalWeatherStaticMapStation> results
                = new HashMap<>();
        List<RegionalWeatherStaticMapStation> list = getStaticMapStations(context);
        if (list != null) {
            for (RegionalWeatherStaticMapStation station : list) {
                results.put(station.getStationId(), station);
            }
        }
        return results;
    }

    public static List<RegionalWeatherStaticMapFunction> getStaticMapFunctions(Context context) {
        List<RegionalWeatherStaticMapFunction> results = null;
        try {
            String json = ResourceHelper.GetAllText(context, "text/regional_weather/regional_weather_static_map_function");
            TypeReference<List<RegionalWeatherStaticMapFunction>> typeRef = new TypeReference<List<RegionalWeatherStaticMapFunction>>() {
            };
            results = CommonLogic.JSON_MAPPER.readValue(json, typeRef);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return results;
    }

    /**
     * Keyed by regional weather type id; duplicates keep the last entry, and the map is empty when
     * loading fails.
     */
    public static HashMap<String, RegionalWeatherStaticMapFunction> getFunctionsMap(Context context) {
        HashMap<String, RegionalWeatherStaticMapFunction> results = new HashMap<>();

        List<RegionalWeatherStaticMapFunction> list = getStaticMapFunctions(context);
        if (list != null) {
            for (RegionalWeatherStaticMapFunction function : list) {
                results.put(function.getRegionalWeatherTypeId(), function);
            }
        }

        return results;
    }


}
