package unnamed;

import java.util.HashMap;

/**
 * Layer drawn by the earth weather page. The id is what the page stores in the settings
 * ("earth_weather_background"); 0 (nothing stored) matches none.
 */
public enum OverlayType {
    TEMP(1),
    WIND_SPEED(2),
    WIND_GUSTS(3),
    RAINFALL(4),
    RAINFALL_THUNDERSTORM(5),
    RELATIVE_HUMIDITY(6),
    WAVE_HEIGHT(7),
    SWELL_HEIGHT(8),
    PEAK_WAVE_PERIOD(9),
    SEA_CURRENT_SPEED(10);

    public static final HashMap<Integer, OverlayType> BY_ID = new HashMap<>();

    static {
        for (OverlayType type : values()) {
            BY_ID.put(type.id, type);
        }
    }

    public final int id;

    OverlayType(int id) {
        this.id = id;
    }
}
