/*
 * Binds region cities to rows by index: cities and forecasts are parallel lists, and position n
 * shows cities[n] with forecasts[n]. Every read here holds the cities monitor, so writers must
 * take the same monitor and keep both lists the same length. After the lists change, the adapter
 * must be notified before the rows refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.major_cities_forecast.vo.CityForecast;
import hko.major_cities_forecast.vo.Config;
import hko.multidaysforecast.SevenDayListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a major-cities region page: each city of the region with its stored forecast.
 */
public final class MajorCitiesListAdapter extends RecyclerView.Adapter<MajorCitiesListAdapter.CityHolder> {
    public final MajorCitiesRegionFragment fragment;
    public final LocalResourceReader strings;
    public final PreferenceControl prefs;
    /**
     * Written by the loader on the IO scheduler and read on the main thread: guarded by its own monitor.
     */
    public final List<Config.City> cities = new ArrayList<>();
    /**
     * Runs parallel to cities by index and is guarded by the cities monitor, not its own. An entry
     * may be null for a city without a forecast.
     */
    public final List<CityForecast> forecasts = new ArrayList<>();

    public MajorCitiesListAdapter(MajorCitiesRegionFragment fragment, LocalResourceReader strings, PreferenceControl prefs) {
        this.fragment = fragment;
        this.strings = strings;
        this.prefs = prefs;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.major_cities_forecast_item, parent, false);
        // The binding component is null; the row views are found by id in the freshly inflated
        // item layout.
        return new CityHolder(new MajorCitiesBinding(null, root, root.findViewById(R.id.layout),
                root.findViewById(R.id.major_cities_forecast_city), root.findViewById(R.id.major_cities_forecast_details),
                root.findViewById(R.id.major_cities_forecast_Icon), root.findViewById(R.id.major_cities_forecast_temp_range),
                root.findViewById(R.id.wwis_shortcut_btn)));
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        Config.City city;
        CityForecast forecast;
        // Both lists are read under one lock, so the pair comes from the same update. If forecasts
        // is shorter than cities, which sets the row count, this read throws.
        synchronized (cities) {
            city = cities.get(position);
            forecast = forecasts.get(position);
        }
        MajorCitiesBinding binding = holder.binding;
        binding.cityText.setText(StringUtils3.nullToEmpty(city.getName(prefs.getLanguage())));
        // A city without a stored forecast shows its name only.
        binding.tempRangeText.setText(forecast == null ? "" : forecast.tempRange);
        binding.detailsText.setText(forecast == null ? "" : SevenDayListAdapter.formatDate(new TimeHelper(holder.itemView.getContext(), prefs), forecast.dateTime));
        // A missing forecast gives resource id 0, which leaves the image empty. Otherwise the
        // drawable name is the user's icon prefix followed by the forecast's icon code, resolved
        // without regard to language.
        int icon = forecast == null ? 0 : strings.getDrawableIdIgnoreLang(prefs.getWeatherIconPrefix() + forecast.icon);
        binding.iconImage.setImageResource(icon);
    }

    @Override
    public int getItemCount() {
        synchronized (cities) {
            return cities.size();
        }
    }

    public static final class CityHolder extends RecyclerView.ViewHolder {
        public final MajorCitiesBinding binding;

        public CityHolder(MajorCitiesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
