/*
 * Shows a yes/no question whose texts are looked up by key through localResReader. Each button
 * gets a click listener that is given this fragment and an int, 0 for yes and 1 for no.
 */
package hko.my_weather_observation.home.fab.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import c8.YesClickListener;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.fab.report.fragment.databind.FOOBSQuestionBinding;

import r7.CwosClickListener;

public final class FOOBSQuestionFragment extends CalleVoBaseFragment {

    public FOOBSQuestionBinding binding;
    public MyWeatherObservationViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned root to it itself.
        binding = FOOBSQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not the fragment, so this is the same view model instance the
        // other report fragments of that activity get.
        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);
        binding.question.setText(localResReader.getResString("cwos_foobs_ask_"));
        binding.ansYes.setText(localResReader.getResString("mainApp_yes_str2_"));
        binding.ansNo.setText(localResReader.getResString("mainApp_no_str2_"));

        binding.ansYes.setOnClickListener(new YesClickListener(this, 0));

        binding.ansNo.setOnClickListener(new CwosClickListener(this, 1));
    }
}
