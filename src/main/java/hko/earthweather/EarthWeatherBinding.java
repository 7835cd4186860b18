/*
 * Inflates earth_weather_activity and keeps typed references to its views, so callers reach the
 * web view, the bottom sheet and its buttons and switches without repeated lookups. Each layer
 * button is paired with an indicator view, both in the fields and in the constructor.
 */
package hko.earthweather;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import hko.CalleVo_v1_0.R;

/**
 * Views of the earth_weather_activity layout, looked up once.
 */
public final class EarthWeatherBinding {
    /**
     * The inflated layout itself; every other field is a view found inside it.
     */
    public final View root;
    public final WebView webView;
    public final View bottomSheet;
    public final View expandedOverlay;
    public final View headerButton;
    public final View settingsButton;
    public final View notesButton;
    public final View modelSelector;
    public final View popupContent;
    /**
     * The two switches are typed as CompoundButton, so callers can read and set their checked
     * state.
     */
    public final CompoundButton mslpSwitch;
    public final CompoundButton hkOnlySwitch;
    /**
     * Each pair joins a layer button with its indicator view, and the constructor assigns the
     * pairs in the same order.
     */
    public final View tempButton, tempIndicator;
    public final View windSpeedButton, windSpeedIndicator;
    public final View windGustsButton, windGustsIndicator;
    public final View rainfallButton, rainfallIndicator;
    public final View rainfallThunderstormButton, rainfallThunderstormIndicator;
    public final View relativeHumidityButton, relativeHumidityIndicator;
    public final View waveHeightButton, waveHeightIndicator;
    public final View swellHeightButton, swellHeightIndicator;
    public final View peakWavePeriodButton, peakWavePeriodIndicator;
    public final View seaCurrentSpeedButton, seaCurrentSpeedIndicator;

    /**
     * Inflating with a null parent and attachToRoot false returns the layout root unattached; the
     * root's layout_ attributes are not applied until it gets a parent.
     */
    public static EarthWeatherBinding inflate(LayoutInflater inflater) {
        return new EarthWeatherBinding(inflater.inflate(R.layout.earth_weather_activity, null, false));
    }

    /**
     * Each lookup runs once here; findViewById returns null for an id missing from the given root,
     * and that null stays in the final field.
     */
    public EarthWeatherBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.web_view);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        expandedOverlay = root.findViewById(R.id.expanded_overlay);
        headerButton = root.findViewById(R.id.header_button);
        settingsButton = root.findViewById(R.id.settings_button);
        notesButton = root.findViewById(R.id.notes_button);
        modelSelector = root.findViewById(R.id.model_selector);
        popupContent = root.findViewById(R.id.popup_content);
        mslpSwitch = root.findViewById(R.id.mslp_switch);
        hkOnlySwitch = root.findViewById(R.id.hk_only_switch);
        tempButton = root.findViewById(R.id.temp_button);
        tempIndicator = root.findViewById(R.id.temp_indicator);
        windSpeedButton = root.findViewById(R.id.wind_speed_button);
        windSpeedIndicator = root.findViewById(R.id.wind_speed_indicator);
        windGustsButton = root.findViewById(R.id.wind_gusts_button);
        windGustsIndicator = root.findViewById(R.id.wind_gusts_indicator);
        rainfallButton = root.findViewById(R.id.rainfall_button);
        rainfallIndicator = root.findViewById(R.id.rainfall_indicator);
        rainfallThunderstormButton = root.findViewById(R.id.rainfall_thunderstorm_button);
        rainfallThunderstormIndicator = root.findViewById(R.id.rainfall_thunderstorm_indicator);
        relativeHumidityButton = root.findViewById(R.id.relative_humidity_button);
        relativeHumidityIndicator = root.findViewById(R.id.relative_humidity_indicator);
        waveHeightButton = root.findViewById(R.id.wave_height_button);
        waveHeightIndicator = root.findViewById(R.id.wave_height_indicator);
        swellHeightButton = root.findViewById(R.id.swell_height_button);
        swellHeightIndicator = root.findViewById(R.id.swell_height_indicator);
        peakWavePeriodButton = root.findViewById(R.id.peak_wave_period_button);
        peakWavePeriodIndicator = root.findViewById(R.id.peak_wave_period_indicator);
        seaCurrentSpeedButton = root.findViewById(R.id.sea_current_speed_button);
        seaCurrentSpeedIndicator = root.findViewById(R.id.sea_current_speed_indicator);
    }
}
