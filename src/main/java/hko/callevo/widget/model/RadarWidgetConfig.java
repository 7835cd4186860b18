package hko.callevo.widget.model;

import java.util.Arrays;

import common.preference.PreferenceControl;

import unnamed.RadarWidgetOptions;

public final class RadarWidgetConfig extends WidgetConfig {

    // Unknown radar types or terrains fall back to the defaults.
    @Override // hko.callevo.widget.model.WidgetConfig
    public void validate() {
        Integer[] allRadarTerrains = RadarWidgetOptions.radarTerrains;
        String[] allRadarTypes = RadarWidgetOptions.radarTypes;
        // Each field is checked in its own try, so a failure on the type leaves the terrain check
        // still running.
        try {
            // A null type maps to -1 so it takes the default; a type is kept only if it matches an
            // entry of radarTypes exactly.
            int tn = this.radarType == null ? -1 : Arrays.asList(allRadarTypes).indexOf(this.radarType);
            this.radarType = tn >= 0 ? allRadarTypes[tn] : "radar_064_3km";
        } catch (Exception e) {
        }
        try {
            int tt = this.radarTerrain == null ? -1 : Arrays.asList(allRadarTerrains).indexOf(this.radarTerrain);
            // Terrain is compared boxed against radarTerrains, so any value not listed there,
            // including null, becomes 1.
            this.radarTerrain = tt >= 0 ? allRadarTerrains[tt].intValue() : 1;
        } catch (Exception e) {
        }
    }

    public RadarWidgetConfig(int id) {
        super(id);
        // Fields start null here, so validate() fills in both defaults.
        validate();
    }

    public RadarWidgetConfig(int id, String radarType, Integer radarTerrain) {
        super(id);
        this.radarType = radarType;
        this.radarTerrain = radarTerrain;
        validate();
    }

    public static RadarWidgetConfig create(PreferenceControl settings, int id) {
        // An empty or unreadable "widgets_config" value gives an empty WidgetsConfig, so the
        // result still holds the defaults.
        return create(settings, WidgetsConfig.create(settings.mainPreferences.getString("widgets_config", "")), id);
    }

    public static RadarWidgetConfig create(PreferenceControl settings, WidgetsConfig widgets, int id) {
        WidgetConfig config = widgets.findWidgetConfig(id);
        // A missing stored entry gives a null type, which validate() turns into the default type.
        String radarType = config == null ? null : config.radarType;
        Integer configTerrain = config == null ? null : config.radarTerrain;
        // A widget with no stored terrain uses the terrain from the app settings.
        Integer terrain = configTerrain == null ? settings.getRadarMapTerrainType() : configTerrain;
        return new RadarWidgetConfig(id, radarType, terrain);
    }
}
