/*
 * Observer that writes each new report date into the view model's report form. It then publishes
 * that same form again, so observers of the form's LiveData see the change.
 */
package datesource;

import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.model.ReportForm;

import java.util.Date;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 2: copies the report date into the view model's report form.
 */
public final class DateSourceObserver implements Observer<Date> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public DateSourceObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Date value) {
        ReportForm form = viewModel.getReportForm();
        form.setDate(value);
        // setValue dispatches on every call, so putting back the same form instance still notifies
        // observers. It must run on the main thread.
        viewModel.reportFromLiveData.setValue(form);
    }
}
