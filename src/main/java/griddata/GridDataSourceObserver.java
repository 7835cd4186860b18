/*
 * Observer that stores each new grid data map in the view model's report form. It then publishes
 * that same form again through its LiveData.
 */
package griddata;

import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.model.ReportForm;

import java.util.HashMap;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 2: copies the grid data (temperature, wind) into the view model's report form.
 */
public final class GridDataSourceObserver implements Observer<HashMap<String, String>> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public GridDataSourceObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(HashMap<String, String> value) {
        ReportForm form = viewModel.getReportForm();
        form.setGridDataMap(value);
        // setValue dispatches on every call, so putting back the same form instance still notifies
        // observers. It must be called on the main thread.
        viewModel.reportFromLiveData.setValue(form);
    }
}
