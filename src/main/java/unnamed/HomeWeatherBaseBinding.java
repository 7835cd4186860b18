/*
 * Looks up each view of a world-weather city page once from the given root and keeps the
 * references as final fields. Callers then fill the page through these fields instead of repeating
 * findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

/**
 * The views of a world-weather city page.
 */
public final class HomeWeatherBaseBinding {
    public final View root;
    public final TextView titleText;
    public final ImageView weatherIcon;
    public final TextView weatherText;
    public final TextView tempText;
    public final TextView humidityText;
    public final ImageView windDirectionIcon;
    public final TextView windText;
    public final TextView sunriseValueText;
    public final TextView sunsetValueText;
    public final TextView nowUpdateTime;
    /**
     * radarButton is typed as a plain View, so any view class under that id fits.
     */
    public final View radarButton;
    public final TextView nDayUpdateTime;
    /**
     * Only the RecyclerView reference is kept here; no adapter or layout manager is set, so the
     * caller must attach those.
     */
    public final RecyclerView recyclerView;
    public final TextView linkText;

    /**
     * Each lookup yields null when root holds no view with that id, and that null is stored as is.
     */
    public HomeWeatherBaseBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.weatherIcon = root.findViewById(R.id.weather_icon);
        this.weatherText = root.findViewById(R.id.weather_text);
        this.tempText = root.findViewById(R.id.temp_text);
        this.humidityText = root.findViewById(R.id.humidity_text);
        this.windDirectionIcon = root.findViewById(R.id.wind_direction_icon);
        this.windText = root.findViewById(R.id.wind_text);
        this.sunriseValueText = root.findViewById(R.id.sunrise_value_text);
        this.sunsetValueText = root.findViewById(R.id.sunset_value_text);
        this.nowUpdateTime = root.findViewById(R.id.now_update_time);
        this.radarButton = root.findViewById(R.id.radar_button);
        this.nDayUpdateTime = root.findViewById(R.id.n_day_update_time);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.linkText = root.findViewById(R.id.link_text);
    }
}
