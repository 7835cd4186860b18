/*
 * Fills the world-weather city page from each new city data value: texts and icons, accessibility
 * descriptions, the radar button, the linked data source line and the forecast list.
 */
package unnamed;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;

/**
 * Kind 2: the world-weather city page shows its card; its radar button opens the city's radar.
 */
public final class ViewStateObserver implements Observer<CityUiData> {
    public final WwisCityFragment target;
    public final int kind;

    public ViewStateObserver(WwisCityFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(CityUiData data) {
        HomeWeatherBaseBinding binding = target.binding;
        // City and member names are joined by a comma, e.g. "Lyon" and "France" read "Lyon,
        // France".
        binding.titleText.setText(data.cityName + ", " + data.memberName);
        binding.weatherIcon.setImageResource(data.weatherIcon);
        binding.weatherText.setText(data.weatherDescription);
        binding.tempText.setText(data.temperature);
        binding.humidityText.setText(data.humidity);
        binding.humidityText.setContentDescription(data.humidityDescription);
        binding.windDirectionIcon.setImageResource(data.windIcon);
        binding.windText.setText(data.wind);
        binding.windText.setContentDescription(data.windDescription);
        binding.sunriseValueText.setText(data.sunrise);
        binding.sunsetValueText.setText(data.sunset);
        binding.nowUpdateTime.setText(data.updateTime);
        binding.nDayUpdateTime.setText(data.forecastUpdateTime);
        binding.radarButton.setVisibility(data.radarAvailable ? View.VISIBLE : View.GONE);
        // The radar activity is started by class name with the whole city data as JSON under
        // "bundle_city_ui_data"; each change sets a new listener holding the newest data.
        binding.radarButton.setOnClickListener(v -> target.startActivity(new Intent().setClassName(target.context, "hko.callevo.wwis.WWISRadarActivity").putExtra("bundle_city_ui_data", data.toJson())));
        SpannableString source = new SpannableString(data.dataSourceName);
        // The span runs from 0 to the full length, so the whole source name links to its url.
        source.setSpan(new URLSpan(data.dataSourceUrl), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reads as the localized source label, a colon, then the linked name; concat keeps the
        // span.
        binding.linkText.setText(TextUtils.concat(target.getLocalizedString(R.string.base_source), ": ", source));
        target.cityAdapter.setCityInfo(data.forecasts);
    }
}
