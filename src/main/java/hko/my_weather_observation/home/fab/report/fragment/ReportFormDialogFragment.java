/*
 * Bottom-sheet dialog that hosts the report steps. It takes MyWeatherObservationViewModel from the
 * hosting activity, so it shares that view model with the activity's report fragments. While its
 * view exists, it observes the report status LiveData with a ReportStepObserver that is given this
 * fragment and 3. The child fragment manager is stored in childFragmentManager in onCreate.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.callevo.CalleVoBottomSheetDialogFragment;

import y6.ReportStepObserver;

public final class ReportFormDialogFragment extends CalleVoBottomSheetDialogFragment {

    public MyWeatherObservationViewModel viewModel;
    public FragmentManager childFragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created in onCreateDialog; here it drops the
        // title and applies the MyDialog style.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        this.childFragmentManager = getChildFragmentManager();
        this.expandedByDefault = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            window.setDimAmount(0f);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_report_container, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the dialog is shown from any other activity.
        final MyWeatherObservationActivity parentActivity = (MyWeatherObservationActivity) requireActivity();
        this.viewModel = new ViewModelProvider(parentActivity).get(MyWeatherObservationViewModel.class);
        // Tied to the view lifecycle, so the observer stops when the dialog's view is destroyed.
        viewModel.getReportFromStatusLiveData().observe(getViewLifecycleOwner(), new ReportStepObserver(this, 3));
    }
}
