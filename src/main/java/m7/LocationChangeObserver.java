package m7;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment;
import hko.homepage_v3.common.viewmodel.LocationBasedViewModel;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;
import hko.messaging.nowcast.vo.Nowdata;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.nowcast.util.NowcastUtils;
import hko.vo.NDaysForecast;

import org.apache.commons.lang3.StringUtils;

/**
 * Observer of four homepage sources; the kind picks the owner and the action: 1 = LocationBasedViewModel's
 * location (its name), 3 = LocationFragment's nowcast grid data, 4 = NDaysAutoForecastCardFragment's download
 * time, 0 = NineDaysForecastFragment's nine-day forecast.
 */
public final class LocationChangeObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LocationChangeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // LocationBasedViewModel: the location changed, so its name is shown anew
                LocationBasedViewModel viewModel = (LocationBasedViewModel) owner;
                viewModel.locationNameSource.setValue(getLocationName((MyLocation) value, viewModel.langSource.getValue()));
                break;
            }
            case 3: {
                // LocationFragment: the nowcast of the page's location for its nowcast card
                LocationFragment fragment = (LocationFragment) owner;
                if (fragment.myLocation != null) {
                    fragment.locBasedViewModel.nowcastDataSource.setValue(NowcastUtils.toNowcastData(fragment.context, (Nowdata.nowcastproto) value, fragment.myLocation));
                }
                break;
            }
            case 4: {
                // NDaysAutoForecastCardFragment: a new download reloads the forecast graph
                ((NDaysAutoForecastCardFragment) owner).binding.webView.reload();
                break;
            }
            default: {
                // NineDaysForecastFragment: null (the first emission) reads the stored forecast
                NineDaysForecastFragment fragment = (NineDaysForecastFragment) owner;
                NDaysForecast forecast = (NDaysForecast) value;
                if (forecast == null) {
                    forecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(fragment.context, fragment.prefControl.getNDaysDownloadString());
                }
                fragment.adapter.update(forecast != null ? forecast.getDaysForecastList() : null);
                fragment.adapter.notifyDataSetChanged();
                fragment.bottomSheetViewModel.onNDayUIReady.setValue(true);
                break;
            }
        }
    }

    /**
     * The location's name in the language ("en" when none is set yet); "" without a location.
     */
    public static String getLocationName(MyLocation location, String lang) {
        if (location == null) {
            return "";
        }
        return StringUtils.trimToEmpty(location.getLocationName(StringUtils.isEmpty(lang) ? "en" : lang));
    }
}
