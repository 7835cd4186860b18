package unnamed;

import java.util.HashMap;

/**
 * Forecast model shown by the earth weather page; NONE goes with the marine overlays. The id is
 * what the page stores in the settings ("earth_weather_model"); 0 (nothing stored) matches none.
 */
public enum ForecastModel {
    NONE(1),
    EU(2),
    AIFS(3),
    FW(4),
    FX(5),
    PG(6),
    AAMC(7);

    public static final HashMap<Integer, ForecastModel> BY_ID = new HashMap<>();

    static {
        for (ForecastModel model : values()) {
            BY_ID.put(model.id, model);
        }
    }

    public final int id;

    ForecastModel(int id) {
        this.id = id;
    }
}
