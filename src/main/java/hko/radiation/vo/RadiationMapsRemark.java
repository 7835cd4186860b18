/*
 * Loads the radiation map remark config from JSON under text/radiation/maps/remark_ for the
 * language stored in settings, through the shared base-class loader.
 */
package hko.radiation.vo;

import android.content.Context;

import hko.vo.maps.BaseMapsRemarkConfig;

import common.preference.PreferenceControl;

public final class RadiationMapsRemark extends BaseMapsRemarkConfig {
    public static RadiationMapsRemark loadConfig(Context context, PreferenceControl settings) {
        String language = settings.getLanguage();
        return (RadiationMapsRemark) BaseMapsRemarkConfig.loadJsonConfig(RadiationMapsRemark.class, context, "text/radiation/maps/remark_", language, true);
    }
}
