package c8;

import android.view.View;

import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.home.fab.report.fragment.GuideFragment;

/**
 * Next button of the report guide: goes on to the place step.
 */
public final class NextClickListener implements View.OnClickListener {
    public final GuideFragment fragment;

    public NextClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.viewModel != null) {
            fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_PLACE);
        }
    }
}
