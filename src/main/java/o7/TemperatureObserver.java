/*
 * Fills the weather info card's temperature texts from each current weather update, appending the
 * temperature unit string. Missing fields fall back to a dash for the temperature or blank text
 * for the range.
 */
package o7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.vo.LocspcCurrentWeather;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer of the current weather of the location (kind 1): shows its temperature and the day's minimum and
 * maximum; no weather shows a dash.
 */
public final class TemperatureObserver implements Observer<LocspcCurrentWeather> {
    public final WxInfoCardFragment fragment;
    public final int kind;

    public TemperatureObserver(WxInfoCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(LocspcCurrentWeather value) {
        // Returns before the unit lookup; the range line is cleared so values from an earlier
        // update do not stay visible.
        if (value == null) {
            fragment.binding.temperature.setText("-");
            fragment.binding.maxMinTemperature.setText("");
            return;
        }
        // The unit string is fetched once and appended to every number shown below.
        String unit = fragment.localResReader.getResStrIgnoreLang("temperature_unit");
        fragment.binding.temperature.setText(StringUtils.isEmpty(value.getTemperature()) ? "-" : value.getTemperature() + unit);
        // The range shows only when both ends are non-empty; for example min 24 and max 29 with
        // unit U gives "24U - 29U", while the spoken description formats the localized template
        // with the bare numbers.
        if (StringUtils.isNotEmpty(value.getMaxTemperature()) && StringUtils.isNotEmpty(value.getMinTemperature())) {
            fragment.binding.maxMinTemperature.setText(String.format("%s%s - %s%s", value.getMinTemperature(), unit, value.getMaxTemperature(), unit));
            fragment.binding.maxMinTemperature.setContentDescription(String.format(fragment.localResReader.getResString("accessibility_temp_min_max_format_"), value.getMinTemperature(), value.getMaxTemperature()));
        } else {
            // Either end missing blanks the whole range instead of showing half of it.
            fragment.binding.maxMinTemperature.setText("");
        }
    }
}
