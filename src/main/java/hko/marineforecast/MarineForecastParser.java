/*
 * Turns a marine forecast JSON string into a MarineForecast object. It reads the bulletin, UTC and
 * forecast timestamps, the general text fields, one detail record per location, and the boundary
 * outline strings. The key constants name the JSON fields that are read. If the top-level JSON is
 * malformed, an empty MarineForecast is returned.
 */
package hko.marineforecast;

import com.google.android.gms.maps.model.LatLng;

import common.JSONReader;
import common.MyLog;

import hko.vo.MarineForecast;
import hko.vo.MarineForecastLocationDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarineForecastParser {

    public static final String JSON_BULLETIN_DATETIME_KEY = "bulletin_datetime";
    public static final String JSON_UTC_DATETIME_KEY = "utc_datetime";
    public static final String JSON_FORECAST_DATETIME_KEY = "forecast_datetime";
    public static final String JSON_GENERAL_SITUATION_KEY = "general_situation";
    public static final String JSON_GALE_WARNING_AREA_KEY = "gale_warning_area";
    public static final String JSON_HURROCANE_WARNING_AREA_KEY = "hurricane_warning_area";
    public static final String JSON_STROM_WARNING_AREA_KEY = "storm_warning_area";
    public static final String JSON_SUMMARY1_KEY = "summary1";
    public static final String JSON_SUMMARY2_KEY = "summary2";
    public static final String JSON_SUMMARY3_KEY = "summary3";

    public static final String JSON_LOCATION_DETAIL_KEY = "location_detail";
    public static final String JSON_LOCATION_ID_KEY = "location_id";
    public static final String JSON_LOCATION_NAME_KEY = "location_name";
    public static final String JSON_LOCATION_SEA_KEY = "sea";
    public static final String JSON_LOCATION_SWELL_KEY = "swell";
    public static final String JSON_LOCATION_TEMP_KEY = "temp";
    public static final String JSON_LOCATION_WIND_KEY = "wind";
    public static final String JSON_LOCATION_WX_DESC_KEY = "wx_desc";
    public static final String JSON_LOCATION_AREA_BOUND_KEY = "area_boundary";
    public static final String JSON_LOCATION_IS_GALE_KEY = "is_gale_warning";
    public static final String JSON_LOCATION_IS_STORM_KEY = "is_storm_warning";
    public static final String JSON_LOCATION_IS_HURRICANE_KEY = "is_hurricane_warning";
    public static final String JSON_LOCATION_CENTROID_LATLNG_KEY = "centroid_latlong";
    public static final String JSON_BOUNDARY_OUTLINE_KEY = "outline";

    public static MarineForecast parseMarineForecastJSON(String marineForecastJSON) {
        MarineForecast mfData = new MarineForecast();
        JSONObject mainJObj = null;
        try {
            mainJObj = new JSONObject(marineForecastJSON);
        } catch (JSONException cce) {
            MyLog.e("MY_OB_ERROR", "", cce);
            // A new object is returned, not mfData, though both are still empty at this point.
            return new MarineForecast();
        }

        JSONObject jObj;

        // Timestamps are 12 digits with minutes, e.g. "202301011530" for 15:30; the UTC timestamp is
        // parsed in UTC and the others in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        // A separate formatter is needed because setTimeZone changes the formatter itself. Sharing
        // sdf would also shift the bulletin and forecast times into UTC.
        SimpleDateFormat utcSdf = new SimpleDateFormat("yyyyMMddHHmm");
        utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            try {
                // Each date has its own try, so a ParseException leaves only that one date unset.
                // A missing key throws JSONException instead, which escapes to the outer catch and
                // stops the whole parse.
                mfData.setBulletinDateTime(sdf.parse(mainJObj.getString(JSON_BULLETIN_DATETIME_KEY)));
            } catch (ParseException pe) {
                MyLog.e("MY_OB_ERROR", "", pe);
            }
            try {
                mfData.setUtcDateTime(utcSdf.parse(mainJObj.getString(JSON_UTC_DATETIME_KEY)));
            } catch (ParseException pe) {
                MyLog.e("MY_OB_ERROR", "", pe);
            }
            try {
                mfData.setForecastTime(sdf.parse(mainJObj.getString(JSON_FORECAST_DATETIME_KEY)));
            } catch (ParseException pe) {
                MyLog.e("MY_OB_ERROR", "", pe);
            }
            // Every key here is required. getString throws JSONException when a key is absent,
            // which skips all later fields, the locations and the outline.
            mfData.setGeneralSituation(JSONReader.getJsonString(mainJObj.getString(JSON_GENERAL_SITUATION_KEY), ""));
            mfData.setGaleWarningArea(JSONReader.getJsonString(mainJObj.getString(JSON_GALE_WARNING_AREA_KEY), ""));
            mfData.setHurrocaneWarningArea(JSONReader.getJsonString(mainJObj.getString(JSON_HURROCANE_WARNING_AREA_KEY), ""));
            mfData.setStormWarningArea(JSONReader.getJsonString(mainJObj.getString(JSON_STROM_WARNING_AREA_KEY), ""));
            mfData.setSummary1(JSONReader.getJsonString(mainJObj.getString(JSON_SUMMARY1_KEY), ""));
            mfData.setSummary2(JSONReader.getJsonString(mainJObj.getString(JSON_SUMMARY2_KEY), ""));
            mfData.setSummary3(JSONReader.getJsonString(mainJObj.getString(JSON_SUMMARY3_KEY), ""));


            ArrayList<MarineForecastLocationDetail> detailList = new ArrayList<MarineForecastLocationDetail>();
            // If this array is missing, the parse ends before setLocationDetail, so no location
            // list is set.
            JSONArray locationDetailJARR = mainJObj.getJSONArray(JSON_LOCATION_DETAIL_KEY);
            for (int i = 0; i < locationDetailJARR.length(); i++) {
                jObj = locationDetailJARR.getJSONObject(i);
                MarineForecastLocationDetail lodet = new MarineForecastLocationDetail();
                lodet.setLocationId(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_ID_KEY), ""));
                lodet.setLocationName(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_NAME_KEY), ""));
                lodet.setSea(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_SEA_KEY), ""));
                lodet.setSwell(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_SWELL_KEY), ""));
                lodet.setTemp(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_TEMP_KEY), ""));
                lodet.setWind(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_WIND_KEY), ""));
                lodet.setWeatherDesciption(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_WX_DESC_KEY), ""));
                lodet.setAreaBoundary(JSONReader.getJsonString(jObj.getString(JSON_LOCATION_AREA_BOUND_KEY), ""));
                // getBoolean accepts a JSON boolean or the strings "true" and "false". Any other
                // value throws, which discards the whole location list.
                lodet.setGale(jObj.getBoolean(JSON_LOCATION_IS_GALE_KEY));
                lodet.setStorm(jObj.getBoolean(JSON_LOCATION_IS_STORM_KEY));
                lodet.setHurricane(jObj.getBoolean(JSON_LOCATION_IS_HURRICANE_KEY));
                String cetroidLatLng = JSONReader.getJsonString(jObj.getString(JSON_LOCATION_CENTROID_LATLNG_KEY), "");
                // For example, "114.17,22.30" splits into two parts. An empty string gives a
                // single part, so the centroid stays unset, and any parts after the second are
                // ignored.
                String[] latlngStrArr = cetroidLatLng.split(",");
                // The centroid is given as "lng,lat"
                if (latlngStrArr.length >= 2) {
                    Double lng = Double.parseDouble(latlngStrArr[0]);
                    Double lat = Double.parseDouble(latlngStrArr[1]);
                    // The order is swapped here: the first part is the longitude, but LatLng takes
                    // latitude first, so "114.17,22.30" becomes LatLng(22.30, 114.17).
                    lodet.setCentroidLatLng(new LatLng(lat, lng));
                }

                detailList.add(lodet);
            }
            // The list is set only after every entry parses. A failure in any one entry leaves no
            // location list at all.
            mfData.setLocationDetail(detailList);

            JSONArray boundaryOutline = mainJObj.getJSONArray(JSON_BOUNDARY_OUTLINE_KEY);
            ArrayList<String> outline = new ArrayList<String>();
            for (int i = 0; i < boundaryOutline.length(); i++) {
                // Array order is kept, so the outlines appear in the same order as in the JSON.
                outline.add(JSONReader.getJsonString(boundaryOutline.getString(i)));
            }
            mfData.setBoundaryOutline(outline);

        } catch (JSONException jre) {
            // A JSONException is only logged. mfData is still returned, holding whatever was set
            // before the key that failed.
            MyLog.e("MY_OB_ERROR", "", jre);
        }

        return mfData;
    }
}
