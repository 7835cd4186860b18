/*
 * Shows a guide page with a title, a content text and a next button. The content is driven by an
 * observer of the view model's report weather, which is given this fragment. That observer can use
 * the views found in onViewCreated, because onActivityCreated runs after it. The next button's
 * listener is also given this fragment.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import c8.NextClickListener;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;


public final class GuideFragment extends CalleVoBaseFragment {

    public TextView titleView;
    public TextView guideContentView;
    public MyWeatherObservationViewModel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it never writes to views of a layout that is gone.
        viewModel.getReportWeather().observe(getViewLifecycleOwner(), new GuideContentObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_guide_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(androidx.media.R.id.title);
        guideContentView = view.findViewById(R.id.guide_content);
        final AppCompatButton nextBtn = view.findViewById(R.id.next_btn);
        // The button text is looked up at runtime by key rather than set in the layout.
        nextBtn.setText(localResReader.getResString("base_next_step_"));
        nextBtn.setOnClickListener(new NextClickListener(this));
    }
}
