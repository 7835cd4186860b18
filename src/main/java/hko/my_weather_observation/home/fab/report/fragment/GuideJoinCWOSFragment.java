/*
 * Shows a join text with clickable links and a submit button, both fed from the activity-scoped
 * view model. The join text is driven by an observer of the config LiveData, which is given this
 * fragment. Submit starts disabled in onViewCreated and is enabled by a one-shot observer once the
 * shared report form is valid. onActivityCreated runs after onViewCreated, so submitButton and
 * guideJoinTextView are already set before either observer can fire.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

public final class GuideJoinCWOSFragment extends CalleVoBaseFragment {

    public MyWeatherObservationViewModel viewModel;
    public TextView guideJoinTextView;
    public AppCompatButton submitButton;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Taken from the activity, so the form and config are the same instances the other
            // report fragments use.
            viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);
            viewModel.getConfigLiveData().observe(getViewLifecycleOwner(), new GuideJoinTextObserver(this));

            // One-shot observer. Observing starts the form's mediator, which hands on the form
            // once per source (the weather first), so it waits for a valid form, enables submit,
            // then removes itself, so later changes to the form never toggle the button.
            viewModel.getReportFromLiveData().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The cast assumes this LiveData only carries ReportForm values; any other
                    // type throws ClassCastException.
                    final ReportForm reportForm = (ReportForm) o;
                    if (reportForm.isValid()) {
                        submitButton.setEnabled(true);
                        viewModel.getReportFromLiveData().removeObserver(this);
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_guide_join_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideJoinTextView = view.findViewById(R.id.guide_join_text);
        // LinkMovementMethod makes link spans in the text respond to taps; without it they are
        // drawn but not clickable.
        guideJoinTextView.setMovementMethod(LinkMovementMethod.getInstance());

        submitButton = view.findViewById(R.id.submit_btn);
        submitButton.setText(localResReader.getResString("base_submit_"));
        // Stays disabled until the one-shot observer in onActivityCreated sees a valid form.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new GuideJoinSubmitClickListener(this));
    }
}
