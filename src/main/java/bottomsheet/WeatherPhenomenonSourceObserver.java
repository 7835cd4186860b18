/*
 * Each change of the weather type is set on the view model's report form, and then the same form
 * is set again on reportFromLiveData. LiveData notifies its observers even though the object is
 * unchanged, and setValue must run on the main thread.
 */
package bottomsheet;

import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 4: copies the report weather type into the view model's report form.
 */
public final class WeatherPhenomenonSourceObserver implements Observer<WeatherPhenomenon> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public WeatherPhenomenonSourceObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(WeatherPhenomenon value) {
        ReportForm form = viewModel.getReportForm();
        form.setWeatherPhenomenon(value);
        viewModel.reportFromLiveData.setValue(form);
    }
}
