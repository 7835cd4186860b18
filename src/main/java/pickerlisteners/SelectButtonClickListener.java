package pickerlisteners;

import android.view.View;

import hko.my_weather_observation.common.fragment.CWOSBaseFragment;
import hko.my_weather_observation.common.fragment.DatePickerFragment;
import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.post.fragment.PostDialogFragment;

/**
 * Kind 1: the date picker's select button stores the shown date; a post closes the picker
 * dialog, a report moves on to the questions (an email report to its end step).
 */
public final class SelectButtonClickListener implements View.OnClickListener {
    public final DatePickerFragment fragment;
    public final int kind;

    public SelectButtonClickListener(DatePickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.setViewModelDate(fragment.buildCalendar(null, null, null, null, null));
        if (fragment.callback == CWOSBaseFragment.Callback.POST) {
            PostDialogFragment.onDismiss.onNext(true);
        } else if (fragment.viewModel != null) {
            ReportFormStatus status = fragment.viewModel.getReportFromStatusLiveData().getValue();
            if (status != null && status.isReportByEmail()) {
                fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.END);
            } else {
                fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_QUESTION);
            }
        }
    }
}
