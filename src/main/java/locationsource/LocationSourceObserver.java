/*
 * Observer that stores each new location in the view model's report form and then publishes the
 * form again through reportFromLiveData, so the form's observers see the new location.
 */
package locationsource;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 2: copies the report location into the view model's report form.
 */
public final class LocationSourceObserver implements Observer<MyLocation> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public LocationSourceObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(MyLocation value) {
        ReportForm form = viewModel.getReportForm();
        form.setLocation(value);
        // LiveData.setValue must run on the main thread, and it notifies observers even though the
        // same form object is set again.
        viewModel.reportFromLiveData.setValue(form);
    }
}
