package hko.my_weather_observation.vo;

import android.content.Context;

import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.SettingsStore;

/**
 * Remark settings for the observation map, read from a JSON file for the language stored in
 * settings.
 */
public final class MyWeatherObservationMapsRemark extends BaseMapsRemarkConfig {
    public static MyWeatherObservationMapsRemark loadConfig(Context context, SettingsStore settingsStore) {
        return loadJsonConfig(MyWeatherObservationMapsRemark.class, context,
                "text/cwos/maps/remark_", settingsStore.getLanguage(), true);
    }
}
