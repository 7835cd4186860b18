package unnamed;

/**
 * Choices of the radar widget: the radar types, in the order the configuration screen lists them,
 * and the map terrains (indexes into RadarAnimationActivity.mapStyles, 0 terrain, 1 plain).
 */
public final class RadarWidgetOptions {

    public static final String[] radarTypes = {"radar_064_2km", "radar_064_3km", "radar_128_3km", "radar_256_3km"};

    public static final Integer[] radarTerrains = {0, 1};

    private RadarWidgetOptions() {
    }
}
