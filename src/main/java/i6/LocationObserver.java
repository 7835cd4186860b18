/*
 * Routes one LiveData value to one of three homepage fragments, picked by the kind fixed at
 * construction. The owner and the value are cast to the types that kind expects, so a mismatched
 * pair fails with ClassCastException on the first change. The forecast branch fills the views
 * first and only then sets the bottom sheet's onLocalForecastReady flag.
 */
package i6;

import android.view.View;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.location.fragment.LocationBasedFragment;
import hko.vo.LocalWeatherForecast;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer of three homepage sources; the kind picks the owner and the action: 5 = LocationBasedFragment's
 * language, 3 = WxInfoCardFragment's location (the positioning icon), 1 = LocalWeatherForecastFragment's local
 * weather forecast (icons and text).
 */
public final class LocationObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LocationObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Every kind other than 5 or 3 falls into the default branch, so kind 1 is never checked
        // explicitly. A new kind needs its own case above default.
        switch (kind) {
            case 5: {
                // LocationBasedFragment: the language, handed to the page's location-based view model
                ((LocationBasedFragment) owner).locBasedViewModel.langSource.setValue((String) value);
                break;
            }
            case 3: {
                // WxInfoCardFragment: the positioning icon marks a location found by positioning
                WxInfoCardFragment fragment = (WxInfoCardFragment) owner;
                MyLocation location = (MyLocation) value;
                // The icon is VISIBLE only for a non-null location whose isFromRequest() is true.
                // A null location, for example before any location arrives, hides it with GONE.
                fragment.binding.locationIcon.setVisibility(location != null && location.isFromRequest() ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                // LocalWeatherForecastFragment: null (the first emission) reads the stored forecast
                LocalWeatherForecastFragment fragment = (LocalWeatherForecastFragment) owner;
                LocalWeatherForecast forecast = (LocalWeatherForecast) value;
                if (forecast == null) {
                    forecast = new LocalWeatherForecast(fragment.prefControl.getLocalWeatherForecastDownLoadString());
                }
                // Drawables are looked up by prefix plus icon code, ignoring language; for
                // example, prefix "pic" with code "50" looks up "pic50".
                String iconPrefix = fragment.prefControl.getWeatherIconPrefix();
                // An empty current icon code leaves weatherIcon1 showing whatever image it had
                // before.
                if (StringUtils.isNotEmpty(forecast.getCurrentIcon())) {
                    fragment.binding.weatherIcon1.setImageResource(fragment.localResReader.getDrawableIdIgnoreLang(iconPrefix + forecast.getCurrentIcon()));
                }
                // The transit arrow and the second icon are shown or hidden together. When there
                // is no next icon, both are GONE and a single icon remains.
                boolean twoIcons = StringUtils.isNotEmpty(forecast.getNextIcon());
                fragment.binding.transitIcon.setVisibility(twoIcons ? View.VISIBLE : View.GONE);
                fragment.binding.weatherIcon2.setVisibility(twoIcons ? View.VISIBLE : View.GONE);
                if (twoIcons) {
                    fragment.binding.weatherIcon2.setImageResource(fragment.localResReader.getDrawableIdIgnoreLang(iconPrefix + forecast.getNextIcon()));
                }
                // The paragraph comes from toForecastDescParagraph(false) and is trimmed of
                // surrounding whitespace; StringUtils.trim turns null into null.
                fragment.binding.weatherForecastContent.setText(StringUtils.trim(forecast.toForecastDescParagraph(false)));
                // Set to true on every change, not only the first, and always after the icons and
                // text are in place.
                fragment.bottomSheetViewModel.onLocalForecastReady.setValue(true);
                break;
            }
        }
    }
}
