/*
 * Builds the regional weather map remark configuration by handing the base loader this class, the
 * activity, the remark text path prefix and the user's current language.
 */
package hko.regionalweather.vo;

import hko.regionalweather.RegionalWeatherAgreementActivity;
import hko.vo.maps.BaseMapsRemarkConfig;

public final class RegionalWeatherMapsRemark extends BaseMapsRemarkConfig {
    public static RegionalWeatherMapsRemark loadConfig(RegionalWeatherAgreementActivity agreementActivity) {
        return BaseMapsRemarkConfig.loadJsonConfig(
                RegionalWeatherMapsRemark.class,
                agreementActivity,
                "text/regional_weather/maps/remark_",
                agreementActivity.prefControl.getLanguage(),
                true);
    }
}
