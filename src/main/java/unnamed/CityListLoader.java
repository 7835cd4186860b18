/*
 * Runs the two halves of a region page's load. Kind 0 parses the region's stored forecast text and
 * rebuilds the adapter's paired city and forecast lists without touching any view. Every other
 * kind only calls notifyDataSetChanged, which shows whatever lists kind 0 last left.
 */
package unnamed;

import hko.major_cities_forecast.vo.CityForecast;
import hko.major_cities_forecast.vo.Config;

import io.reactivex.functions.Action;

import java.util.HashMap;

/**
 * Steps of a major-cities region page's load; kind 0 reads the region's stored forecasts into the
 * adapter (IO scheduler), any other kind redraws the list (main thread).
 */
public final class CityListLoader implements Action {
    public final MajorCitiesRegionFragment fragment;
    public final MajorCitiesListAdapter adapter;
    public final int kind;

    public CityListLoader(MajorCitiesRegionFragment fragment, MajorCitiesListAdapter adapter, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Config.Region region = fragment.region;
                // Stays empty when the stored text is missing or unreadable, and then every city
                // gets a null forecast.
                HashMap<String, CityForecast> forecastById = new HashMap<>();
                // A null region throws at region.id and is swallowed here, skipping the stored
                // text entirely. The inner catch skips only one bad line.
                try {
                    // Stored by MajorCitiesForecastActivity under "<regionId>ForecastData": one city a line,
                    // fields separated by '#'.
                    String data = fragment.prefControl.mainPreferences.getString(region.id.concat("ForecastData"));
                    if (StringUtils3.isNotEmpty(data)) {
                        for (String line : data.split("\n")) {
                            try {
                                // A line with two '#' gives CityForecast three fields. If two
                                // lines share a cityId, the later line replaces the earlier one in
                                // the map.
                                CityForecast forecast = new CityForecast(line.split("#"));
                                forecastById.put(forecast.cityId, forecast);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Both lists are rebuilt under the cities list's lock, so forecasts.get(i) always
                // belongs to cities.get(i). It is null when no stored line matched that city.
                synchronized (adapter.cities) {
                    adapter.cities.clear();
                    adapter.forecasts.clear();
                    // With no region or no city list, both lists are left empty. Null cities are
                    // skipped so the pairing stays aligned.
                    if (region != null && region.cities != null) {
                        for (Config.City city : region.cities) {
                            if (city != null) {
                                adapter.cities.add(city);
                                adapter.forecasts.add(forecastById.get(city.cityId));
                            }
                        }
                    }
                }
                return;
            }
            default:
                adapter.notifyDataSetChanged();
        }
    }
}
