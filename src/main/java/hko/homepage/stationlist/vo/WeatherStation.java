/*
 * Represents a weather station with an id, a position and names in three languages, and loads the
 * station table from a bundled JSON file with Moshi. createList parses the file, and createMap
 * indexes the stations by id. Position and names can be changed after loading through the setters.
 */
package hko.homepage.stationlist.vo;

import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import common.ResourceHelper;
import com.squareup.moshi.Json;
import com.squareup.moshi.Types;

public final class WeatherStation {


    @Json(name = "station_id")
    String stationId;

    @Json(name = "station_name")
    Text stationName;

    @Json(name = "latitude")
    double latitude;

    @Json(name = "longitude")
    double longitude;

    public WeatherStation() {
    }

    /**
     * Leaves stationName null, so setStationName has no effect, and getStationName returns "" for
     * such a station.
     */
    public WeatherStation(String stationId, double latitude, double longitude) {
        this.stationId = stationId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getStationId() {
        return stationId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public static final class Text {
        String en;
        String tc;
        String sc;

        public Text() {
        }
    }

    public void setStationName(String lang, String station) {
        // Uses the same language mapping as getStationName ("sc", "tc", anything else English). It
        // does nothing when no name object was loaded, because none is created here.
        if (stationName != null) {
            switch (lang) {
                case "sc": {
                    stationName.sc = station;
                    break;
                }
                case "tc": {
                    stationName.tc = station;
                    break;
                }
                default: {
                    stationName.en = station;
                    break;
                }
            }
        }
    }

    @Json(ignore = true)
    public String getStationName(String lang) {
        // Gives "" when no name object exists, but the chosen language's field can itself be null.
        String rtn = "";
        if (stationName != null) {
            switch (lang) {
                case "sc": {
                    rtn = stationName.sc;
                    break;
                }
                case "tc": {
                    rtn = stationName.tc;
                    break;
                }
                default: {
                    rtn = stationName.en;
                    break;
                }
            }
        }
        return rtn;
    }

    public static List<WeatherStation> createList(Context context) {
        List<WeatherStation> rtn = null;
        try {
            // A read or parse failure, or a null result, gives an empty LinkedList rather than
            // null.
            String json = ResourceHelper.GetAllText(context, "text/weather_station/station_list.json");
            Moshi moshi = new Moshi.Builder().build();
            rtn = moshi.<List<WeatherStation>>adapter(Types.newParameterizedType(List.class, WeatherStation.class)).fromJson(json);
        } catch (Exception ignored) {

        }
        if (rtn == null) {
            rtn = new LinkedList<>();
        }
        return rtn;
    }

    public static HashMap<String, WeatherStation> createMap(Context context) {
        List<WeatherStation> list = createList(context);
        HashMap<String, WeatherStation> rtn = new HashMap<>();
        // When two stations share an id, the later one wins.
        for (WeatherStation item : list) {
            rtn.put(item.getStationId(), item);
        }
        list.clear();
        return rtn;
    }


}
