/*
 * Keeps the view model's report form in step with the answers. Each new array is set on the form,
 * and the form is then pushed again through reportFromLiveData so its observers see it. setValue
 * must be called on the main thread.
 */
package answers;

import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 3: copies the question answers into the view model's report form.
 */
public final class AnswersSourceObserver implements Observer<Integer[]> {
    public final MyWeatherObservationViewModel viewModel;
    public final int kind;

    public AnswersSourceObserver(MyWeatherObservationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Integer[] value) {
        ReportForm form = viewModel.getReportForm();
        form.setAnswers(value);
        viewModel.reportFromLiveData.setValue(form);
    }
}
