/*
 * Static helpers that turn homepage source text into value objects. They use Jackson for typed
 * JSON, org.json for the menu, min/max and group-order documents, and '#'-separated strings for
 * forecast and warning lines. Most failures are logged rather than thrown. What a method returns
 * on failure differs by method: null, a default object, a partly filled object, or the items
 * parsed so far. The getMenuList overloads load the menu text for the current language and pass it
 * to parseMenuList, which calls parseMenuItem for each entry.
 */
package hko.homepage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;
import common.JSONReader;
import common.LocalResourceReader;
import common.MyLog;
import common.ResourceHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.vo.LocalWeatherForecast;
import hko.vo.LunarDate;
import hko.vo.Warning;
import hko.vo.jsonconfig.JSONMenuGroup;
import hko.vo.jsonconfig.JSONMenuItem;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.vo.jsoncontent.TemperatureData;
import hko.vo.mainmenu.MainMenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomePageParser {

    public static final String JSON_MENU_ARRAY_KEY = "menu_array";
    public static final String JSON_MENU_GROUP_ORDER_ARRAY_KEY = "group_order";

    /**
     * Maps one menu entry with Jackson, turns its icon alias into a drawable id, keeps the raw
     * JSON and applies preference-based settings through MainMenuItem.setFromMainMenuItem. On
     * failure it returns null if the mapping failed, or the partly set object if a later step
     * failed.
     */
    public static JSONMenuItem parseMenuItem(PreferenceControl prefControl, LocalResourceReader resReader, JSONObject source) {
        JSONMenuItem obj = null;
        try {
            obj = CommonLogic.JSON_MAPPER.readValue(source.toString(), JSONMenuItem.class);
            int iconId = resReader.getReadResourceConfig().getResourceid(
                    "drawable",
                    obj.getIconAliasId());
            obj.setSourceString(source.toString());
            obj.setIconId(iconId);
            MainMenuItem.setFromMainMenuItem(prefControl, obj);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return obj;
    }

    public static List<JSONMenuItem> getMenuList(CalleVoFragmentActivity activity) {
        PreferenceControl prefControl = activity.getPrefControl();
        return getMenuList(activity, prefControl);
    }

    /**
     * Looks first for a station override. If the Exception array holds a nameReplacement entry
     * whose nameToReplace list contains stationName exactly, that entry is mapped and returned at
     * once, without the setSourceString step below. Otherwise, or if the override scan throws, the
     * whole document is mapped and keeps its source string. If that final mapping fails, the empty
     * object created on entry is returned.
     */
    public static JSONLocspcCurrentWeather parseJSONLocspcCurrentWeatrher(String json, String stationName) {
        JSONLocspcCurrentWeather currentWeather = new JSONLocspcCurrentWeather();
        ObjectMapper mapper;
        try {
            mapper = new ObjectMapper();
            try {
                JsonNode root = mapper.readTree(json);
                // station-specific entries listed under "Exception"
                if (root.has("Exception")) {
                    JsonNode exceptionArray = root.get("Exception");
                    for (int i = 0; i < exceptionArray.size(); i++) {
                        JsonNode exception = exceptionArray.get(i);
                        String method = exception.get("method").textValue();
                        switch (method) {
                            case "nameReplacement":
                                JsonNode nameToReplaceObj = exception.get("nameToReplace");
                                String[] nameToReplaceArray = mapper.treeToValue(nameToReplaceObj, String[].class);
                                for (String name : nameToReplaceArray) {
                                    // A null or empty stationName never matches, so that case
                                    // always reaches the whole-document parse.
                                    if (!StringUtils.isEmpty(stationName)) {
                                        if (!StringUtils.isEmpty(name) && stationName.equals(name)) {
                                            // Unknown properties are ignored from here on, so
                                            // fields in the entry that JSONLocspcCurrentWeather
                                            // does not declare do not fail the mapping.
                                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                                            currentWeather = mapper.treeToValue(exception, JSONLocspcCurrentWeather.class);
                                            MyLog.d("AWS", "locspcCurr:" + currentWeather);
                                            return currentWeather;
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
            // This mapper is created for this call only, so the setting leaves the shared
            // CommonLogic.JSON_MAPPER unchanged.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            currentWeather = mapper.readValue(
                    json
                    , JSONLocspcCurrentWeather.class);
            currentWeather.setSourceString(json);
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return currentWeather;
    }

    /**
     * Parses a '#'-separated line. Fields 0 and 1 are icon ids, kept unless empty or "0", and each
     * field from index 2 on is a trimmed description line. For example, "50#0#Fine# Hot " gives
     * icons ["50"] and descriptions ["Fine", "Hot"]. These lists replace whatever the
     * LocalWeatherForecast constructor filled in. Any exception, including one from a null line,
     * returns null.
     */
    public static LocalWeatherForecast parseLocalWeatherForecast(String lwfLine) {
        LocalWeatherForecast result = null;
        try {
            result = new LocalWeatherForecast(lwfLine);
            String[] split = lwfLine.split("#");
            List<String> iconIdList = new ArrayList<>();
            List<String> descList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (i == 0 || i == 1) {
                    if (!StringUtils.isEmpty(split[i]) && !"0".equals(split[i].trim())) {
                        iconIdList.add(split[i]);
                    }
                }
                if (i >= 2) {
                    descList.add(StringUtils.trimToEmpty(split[i]));
                }
            }
            result.getIconIdList().clear();
            result.getIconIdList().addAll(iconIdList);
            result.getForecastDescription().clear();
            result.getForecastDescription().addAll(descList);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            result = null;
        }
        return result;
    }

    /**
     * Returns a default LunarDate for null or empty input, and also when mapping fails, because
     * result is replaced only on success.
     */
    public static LunarDate parseLunarDate(String json) {
        LunarDate result = new LunarDate();
        try {
            if (!StringUtils.isEmpty(json)) {
                result = CommonLogic.JSON_MAPPER.readValue(json, LunarDate.class);
            }
        } catch (Exception e) {
            MyLog.e("ParserError", "Already catched", e);
        }
        return result;
    }

    /**
     * Returns null only when the text is not valid JSON. An entry is kept, in source order, when
     * parseMenuItem succeeds, the item is visible, and the item is not tablet-only or the device
     * is a tablet. A missing menu_array or an entry that is not an object ends the loop and
     * returns the items collected so far.
     */
    public static List<JSONMenuItem> parseMenuList(String source, Context context) {
        List<JSONMenuItem> menuList = new ArrayList();
        JSONObject json;
        try {
            json = new JSONObject(source);
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }
        try {
            PreferenceControl prefControl = new PreferenceControl(context);
            LocalResourceReader resReader = new LocalResourceReader(context);
            JSONArray menuArray = json.getJSONArray(JSON_MENU_ARRAY_KEY);
            for (int i = 0; i < menuArray.length(); i++) {
                JSONObject jsonObject = menuArray.getJSONObject(i);
                JSONMenuItem item = parseMenuItem(prefControl, resReader, jsonObject);
                if (item != null && (CommonLogic.isTablet(context) || !item.isTabletOnly())) {
                    // parseMenuItem can return null; such entries are skipped by the check above.
                    if (item.isVisible()) {
                        menuList.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return menuList;
    }

    /**
     * Both strings are read before either is set, so a missing key leaves temperatureData
     * untouched instead of half updated. Invalid JSON returns null rather than the object passed
     * in.
     */
    public static TemperatureData parseMinMax(String json, TemperatureData temperatureData) {
        JSONObject rootObj = null;
        try {
            rootObj = new JSONObject(json);
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }

        try {
            String maxTemper = JSONReader.getJsonString(rootObj.getString("HomeMaxTemperature"));
            String minTemper = JSONReader.getJsonString(rootObj.getString("HomeMinTemperature"));
            temperatureData.setActualMaxTemperature(maxTemper);
            temperatureData.setActualMinTemperature(minTemper);
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return temperatureData;
    }

    /**
     * Returns null on invalid JSON and an empty list when group_order is missing.
     */
    public static ArrayList<JSONMenuGroup> parseSubHeaderOrder(String json) {
        ArrayList<JSONMenuGroup> list = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR","",e);
            return null;
        }
        try {
            list = new ArrayList();
            JSONArray arr = obj.getJSONArray(JSON_MENU_GROUP_ORDER_ARRAY_KEY);
            for (int i = 0 ; i <arr.length() ; i++) {
                JSONObject jsonObject = arr.getJSONObject(i);
                JSONMenuGroup jsonMenuGroup = null;
                try {
                    jsonMenuGroup = CommonLogic.JSON_MAPPER.readValue(jsonObject.toString(), JSONMenuGroup.class);
                } catch (IOException e) {
                    MyLog.e("MY_OB_ERROR","",e);
                }
                // A group that fails to map is still added as null, so list positions keep
                // matching the source order and callers may meet null elements.
                list.add(jsonMenuGroup);
            }
        } catch (JSONException e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
        return list;
    }

    @NonNull
    public static List<Warning> parseWarningList(Context context, String wws) {
        List<Warning> result = new ArrayList<>();
        try {
            LocalResourceReader resReader = new LocalResourceReader(context);

            if (!StringUtils.isEmpty(wws)) {
                wws = StringUtils.trimToEmpty(wws);
                String[] spiltList = wws.split("#");

                for (String id : spiltList) {
                    Warning warning = new Warning();
                    warning.setId(id);
                    int warningId = resReader.getDrawableIdIgnoreLang("warning_" + warning.getId());
                    warning.setIconId(warningId);
                    result.add(warning);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns null if mapping fails; on success the raw JSON is stored on the collection.
     */
    public static JSONAwsCollection parseWeatherStationList(String json) {
        JSONAwsCollection awsCollection = null;
        try {
            awsCollection = CommonLogic.JSON_MAPPER.readValue(
                    json
                    , JSONAwsCollection.class);
            awsCollection.setSourceString(json);
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
        return awsCollection;
    }

    /**
     * Reads the menu text at text/front_page/menu_ followed by the language preference value and
     * parses it. The result is null when that text is not valid JSON.
     */
    public static List<JSONMenuItem> getMenuList(Context context, PreferenceControl prefControl) {
        return HomePageParser.parseMenuList(
                ResourceHelper.GetAllText(context, "text/front_page/menu_" + prefControl.getLanguage())
                , context);
    }
}
