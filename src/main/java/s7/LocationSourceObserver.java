package s7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;
import hko.vo.Path;
import hko.vo.WeatherPhoto;

import sourceobservers.ArwfDataObserver;

/**
 * Observer of two location page sources; the kind picks the owner and the action: 0 = LocationFragment's weather
 * photo, 1 = NDaysAutoForecastCardFragment's forecast data (the graph).
 */
public final class LocationSourceObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LocationSourceObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // LocationFragment: the cached weather photo of the page's location as its background
                LocationFragment fragment = (LocationFragment) owner;
                WeatherPhoto weatherPhoto = (WeatherPhoto) value;
                if (weatherPhoto != null) {
                    Path file = fragment.getWeatherPhotoPath(fragment.getLocationId(), weatherPhoto);
                    if (file != null) {
                        fragment.requestManager.load(file.getFile()).into(fragment.binding.weatherPhoto);
                    }
                }
                break;
            }
            default: {
                // NDaysAutoForecastCardFragment: the forecast graph of the location's station
                NDaysAutoForecastCardFragment fragment = (NDaysAutoForecastCardFragment) owner;
                ArwfDataObserver.loadGraph(fragment.binding.webView, fragment.prefControl, fragment.localResReader, (ARWFData) value);
                break;
            }
        }
    }
}
