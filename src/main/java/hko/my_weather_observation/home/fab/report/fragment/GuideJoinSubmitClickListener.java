/*
 * Click listener for GuideJoinCWOSFragment's submit button. It moves the report form's status to
 * the TO_SUBMIT step through the fragment's view model.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.view.View;

import hko.my_weather_observation.common.model.ReportFormStatus;

/**
 * Submit button of GuideJoinCWOSFragment: goes on to submitting the report.
 */
public final class GuideJoinSubmitClickListener implements View.OnClickListener {
    public final GuideJoinCWOSFragment fragment;

    public GuideJoinSubmitClickListener(GuideJoinCWOSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Before the fragment has its view model, a click does nothing.
        if (fragment.viewModel != null) {
            fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_SUBMIT);
        }
    }
}
