package unnamed;

import hko.my_weather_observation.common.model.WeatherPhenomenon;

/**
 * This class is the container for the weather phenomenon and its occurrence count.
 *
 */
public final class PhenomenonEntry {

    /**
     * The weather phenomenon.
     */
    public final WeatherPhenomenon phenomenon;

    /**
     * The occurrence count of the phenomenon.
     */
    public int count;

    /**
     * @param pWeatherPhen the weather phenomenon
     * @param pCount       the occurrence count of the weather phenomenon
     */
    public PhenomenonEntry(WeatherPhenomenon pWeatherPhen, int pCount) {
        // count is the only mutable field, and the phenomenon stays fixed after construction.
        this.count = pCount;
        this.phenomenon = pWeatherPhen;
    }
}
