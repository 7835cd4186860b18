package hko.my_weather_observation.common.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lombok.Cleanup;
import lombok.Getter;
import lombok.Setter;
import unnamed.BaseModel;
import unnamed.CoroutineIntrinsics;
import unnamed.SettingsStore;

@Getter
@Setter
public final class Config extends BaseModel {

    @JsonProperty("guide_body_join_cwos")
    private String guideJoinCWOS;

    @JsonProperty("report_weathers")
    private List<WeatherPhenomenon> weatherPhenomenonList = new ArrayList<>();

    @JsonIgnore
    private HashMap<String, WeatherPhenomenon> weatherPhenomenonMap = new HashMap<>();

    /**
     * Never returns null. A missing asset, a read error or a parse error all yield an empty Config
     * whose phenomenon list and map are empty.
     */
    public static Config getInstance(Context context, SettingsStore settingsStore) {
        Config instance;

        try {
            Locale locale = Locale.ENGLISH;
            // The asset name depends on the stored language, so each language needs its own
            // cwos_<language>.json file. @Cleanup closes the stream when the try block exits.
            @Cleanup InputStream inputStream = context.getAssets().open("text/cwos/cwos_" + settingsStore.getLanguage() + ".json");

            String content = CoroutineIntrinsics.readAll(inputStream);
            instance = new ObjectMapper().readValue(content, Config.class);

            // The map is rebuilt from the parsed list because it is ignored by JSON. If two
            // phenomena share an id, the later one wins.
            for (WeatherPhenomenon wp : instance.getWeatherPhenomenonList()) {
                instance.weatherPhenomenonMap.put(wp.getId(), wp);
            }
        } catch (Exception e) {
            instance = new Config();
        }

        return instance;
    }
}
