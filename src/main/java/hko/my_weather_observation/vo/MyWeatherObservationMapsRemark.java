/*
 * Loads the map remark settings for this feature from the JSON config under
 * text/cwos/maps/remark_, in the user's saved language, through the shared base loader.
 */
package hko.my_weather_observation.vo;

import android.content.Context;

import common.preference.PreferenceControl;

import hko.vo.maps.BaseMapsRemarkConfig;

public final class MyWeatherObservationMapsRemark extends BaseMapsRemarkConfig {
    public static MyWeatherObservationMapsRemark loadConfig(Context context, PreferenceControl preferenceControl) {
        return loadJsonConfig(MyWeatherObservationMapsRemark.class, context,
                "text/cwos/maps/remark_", preferenceControl.getLanguage(), true);
    }
}
