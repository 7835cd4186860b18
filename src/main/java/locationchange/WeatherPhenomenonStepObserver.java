package locationchange;

import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 5: the report weather type of the view model's form steps.
 */
public final class WeatherPhenomenonStepObserver implements Observer<WeatherPhenomenon> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public WeatherPhenomenonStepObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(WeatherPhenomenon value) {
        // A chosen weather type starts the report steps.
        viewModel.reportFromStepLiveData.setValue(new ReportFormStatus(value, ReportFormStatus.Step.START));
    }
}
