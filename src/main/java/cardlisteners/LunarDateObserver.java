package cardlisteners;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.vo.LunarDate;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer of the lunar date (kind 1): shows the lunar date and the solar term at the top of the page; null
 * clears them.
 */
public final class LunarDateObserver implements Observer<LunarDate> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public LunarDateObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(LunarDate value) {
        if (value == null) {
            fragment.binding.lunarDate.setText("");
            fragment.binding.solarTerm.setText("");
            return;
        }
        fragment.binding.lunarDate.setText(StringUtils.trimToEmpty(value.getLunarDateString()));
        fragment.binding.solarTerm.setText(StringUtils.trimToEmpty(value.getSolarTerm()));
    }
}
