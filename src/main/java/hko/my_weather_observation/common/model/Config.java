/*
 * Loads language-specific text and the list of reportable weather phenomena from an app asset,
 * then indexes the phenomena by id. getInstance picks the asset by the language stored in
 * PreferenceControl and parses it with Jackson. It then fills weatherPhenomenonMap from the parsed
 * list. The map is @JsonIgnore, so JSON never fills or writes it. Any failure, such as a missing
 * asset or bad JSON, yields a plain new Config with null guide text and an empty list and map.
 */
package hko.my_weather_observation.common.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import common.preference.PreferenceControl;

import org.apache.commons.io.IOUtils;

import unnamed.BaseModel;

public final class Config extends BaseModel {

    @JsonProperty("guide_body_join_cwos")
    private String guideJoinCWOS;

    /**
     * Starts as an empty list, so a Config built by the fallback path can still be iterated.
     */
    @JsonProperty("report_weathers")
    private List<WeatherPhenomenon> weatherPhenomenonList = new ArrayList<>();

    @JsonIgnore
    private HashMap<String, WeatherPhenomenon> weatherPhenomenonMap = new HashMap<>();

    public static Config getInstance(Context context, PreferenceControl preferenceControl) {
        Config instance;

        // The asset name depends on the stored language, so each language needs its own
        // cwos_<language>.json file. The stream is closed when the try block exits.
        try (InputStream inputStream = context.getAssets().open("text/cwos/cwos_" + preferenceControl.getLanguage() + ".json")) {
            Locale locale = Locale.ENGLISH;

            String content = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            instance = new ObjectMapper().readValue(content, Config.class);

            // The map is filled after parsing because Jackson ignores it. If two phenomena share
            // an id, the later one wins the map entry while both stay in the list.
            for (WeatherPhenomenon wp : instance.getWeatherPhenomenonList()) {
                instance.weatherPhenomenonMap.put(wp.getId(), wp);
            }
        } catch (Exception e) {
            // The whole instance is replaced, so an error thrown while filling the map never
            // leaves a half-indexed Config.
            instance = new Config();
        }

        return instance;
    }

    public String getGuideJoinCWOS() {
        return guideJoinCWOS;
    }

    public void setGuideJoinCWOS(String guideJoinCWOS) {
        this.guideJoinCWOS = guideJoinCWOS;
    }

    public List<WeatherPhenomenon> getWeatherPhenomenonList() {
        return weatherPhenomenonList;
    }

    /**
     * Setting a new list leaves weatherPhenomenonMap unchanged. Only getInstance builds the map
     * from the list.
     */
    public void setWeatherPhenomenonList(List<WeatherPhenomenon> weatherPhenomenonList) {
        this.weatherPhenomenonList = weatherPhenomenonList;
    }

    public HashMap<String, WeatherPhenomenon> getWeatherPhenomenonMap() {
        return weatherPhenomenonMap;
    }

    public void setWeatherPhenomenonMap(HashMap<String, WeatherPhenomenon> weatherPhenomenonMap) {
        this.weatherPhenomenonMap = weatherPhenomenonMap;
    }
}
