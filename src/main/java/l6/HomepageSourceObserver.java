package l6;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.location.fragment.LocationAddFragment;
import hko.vo.LocalWeatherForecast;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer of four homepage sources; the kind picks the owner and the action: 2 = WxInfoCardFragment's local
 * weather forecast (the forecast icon), 1 = ExtendedOutlookFragment's refresh time, 4 = LocationAddFragment's
 * language, 5 = the bottom sheet height for a view (bottom padding).
 */
public final class HomepageSourceObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public HomepageSourceObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: {
                // WxInfoCardFragment: the forecast icon of the local weather forecast
                WxInfoCardFragment fragment = (WxInfoCardFragment) owner;
                LocalWeatherForecast forecast = (LocalWeatherForecast) value;
                if (forecast != null && StringUtils.isNotEmpty(forecast.getCurrentIcon())) {
                    fragment.binding.forecastIcon.setImageResource(fragment.localResReader.getDrawableIdIgnoreLang(fragment.prefControl.getWeatherIconPrefix() + forecast.getCurrentIcon()));
                }
                break;
            }
            case 1: {
                // ExtendedOutlookFragment: the stored outlook images
                ((ExtendedOutlookFragment) owner).refresh();
                break;
            }
            case 4: {
                // LocationAddFragment: the page's texts in the new language
                LocationAddFragment fragment = (LocationAddFragment) owner;
                fragment.binding.instruction1.setText(fragment.localResReader.getResString("homepage_add_location_instruction1_"));
                fragment.binding.instruction2.setText(fragment.localResReader.getResString("homepage_add_location_instruction2_"));
                fragment.binding.addLocationBtn.setText(fragment.localResReader.getResString("homepage_add_location_"));
                break;
            }
            default: {
                // LocationWrapperFragment's container: padded by the bottom sheet's peek height
                View view = (View) owner;
                Integer height = (Integer) value;
                if (height != null) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height);
                }
                break;
            }
        }
    }
}
