package y6;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseFragment;
import hko.my_weather_observation.common.fragment.DatePickerFragment;
import hko.my_weather_observation.common.fragment.LocationPickerFragment;
import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.home.fab.report.fragment.GuideFragment;
import hko.my_weather_observation.home.fab.report.fragment.GuideJoinCWOSFragment;
import hko.my_weather_observation.home.fab.report.fragment.QuestionFragment;
import hko.my_weather_observation.home.fab.report.fragment.ReportFormDialogFragment;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity;
import hko.my_weather_observation.main.fragment.MainFragment;

/**
 * Kind 3: ReportFormDialogFragment's observer of the report step. Each step names the page to go
 * to: START the guide (or the place when the phenomenon has no guide or is reported by email),
 * then place, date, questions, the guide to joining CWOS, and at END the way of submitting.
 */
public final class ReportStepObserver implements Observer<ReportFormStatus> {
    public final ReportFormDialogFragment fragment;
    public final int kind;

    public ReportStepObserver(ReportFormDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ReportFormStatus status) {
        // Nothing happens until both the step and the phenomenon are set.
        if (status == null || !status.isValid()) {
            return;
        }
        WeatherPhenomenon weatherPhenomenon = status.getWeatherPhenomenon();
        switch (status.getFromStep()) {
            case START:
                if (!status.isReportByEmail() && status.hasGuideContent()) {
                    show(new GuideFragment());
                } else {
                    show(new LocationPickerFragment());
                }
                break;
            case TO_PLACE:
                show(new LocationPickerFragment());
                break;
            case TO_DATE:
                show(new DatePickerFragment());
                break;
            case TO_QUESTION:
                // Phenomena without questions go straight to the end step.
                if (status.hasQuestions()) {
                    show(new QuestionFragment());
                } else {
                    fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.END);
                }
                break;
            case TO_GUIDE_JOIN_CWOS:
                show(new GuideJoinCWOSFragment());
                break;
            case END:
                // Email reports go to the web form; CWOS members submit at once, others are first
                // guided to join CWOS.
                if (weatherPhenomenon.isEmailReportType()) {
                    fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_SUBMIT_BY_EMAIL);
                } else if (fragment.prefControl.isCWOSMember()) {
                    fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_SUBMIT);
                } else {
                    fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_GUIDE_JOIN_CWOS);
                }
                break;
            case FOOBS_ACK_CANCEL:
                fragment.dismiss();
                break;
            case TO_SUBMIT:
                // The step is reset before the form is handed over, so the flow does not run again.
                fragment.viewModel.getReportFromStatusLiveData().setValue(new ReportFormStatus(null, ReportFormStatus.Step.START));
                MainFragment.onSubmitReport.onNext(fragment.viewModel.getReportForm());
                fragment.dismiss();
                break;
            case TO_SUBMIT_BY_EMAIL:
                fragment.viewModel.getReportFromStatusLiveData().setValue(new ReportFormStatus(null, ReportFormStatus.Step.START));
                // If the web form cannot be opened, the dialog is still closed.
                try {
                    FragmentActivity activity = fragment.getActivity();
                    MyLocation place = fragment.viewModel.getLocation().getValue();
                    if (activity != null) {
                        // The picker keeps a MyLocation; the web form takes it as a MyHKLocation.
                        fragment.startActivity(WeatherPhenomenaReportWebActivity.createIntent(activity,
                                place == null ? null : new MyHKLocation(place.getLatLng(), place.getLocationNameEn(),
                                        place.getLocationNameTc(), place.getLocationNameSc(), place.isFromRequest()),
                                fragment.viewModel.getDate().getValue(),
                                fragment.prefControl.getLanguage()));
                    }
                } catch (Exception ignored) {}
                fragment.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the page of a step in the dialog; the pickers are opened for a report.
     */
    public final void show(Fragment page) {
        if (page instanceof CWOSBaseFragment) {
            page.setArguments(CWOSBaseFragment.getReportBundle());
        }
        fragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, page, page.getClass().getCanonicalName())
                .commit();
    }
}
