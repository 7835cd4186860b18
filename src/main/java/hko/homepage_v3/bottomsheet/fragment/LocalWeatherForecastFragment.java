/*
 * Shows the local weather forecast card in the bottom sheet. It inflates its binding, makes the
 * days-forecast container open a page on click, and observes localWeatherForecastSource on the
 * activity-scoped view model through a LocationObserver.
 */
package hko.homepage_v3.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import f7.OpenPageClickListener;

import hko.homepage_v3.bottomsheet.fragment.databind.LocalWeatherForecastBinding;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;

import i6.LocationObserver;

import m7.Hilt_LocalWeatherForecastFragment;

@AndroidEntryPoint
public class LocalWeatherForecastFragment extends Hilt_LocalWeatherForecastFragment {

    public static final int DEFAULT_POSITION = 0;
    public LocalWeatherForecastBinding binding;
    public HomepageActivityViewModel homepageViewModel;
    public BottomSheetViewModel bottomSheetViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = LocalWeatherForecastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.daysForecastContainer.setOnClickListener(new OpenPageClickListener(this, 1));
        homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        bottomSheetViewModel = new ViewModelProvider(requireActivity()).get(BottomSheetViewModel.class);
        homepageViewModel.localWeatherForecastSource.observe(getViewLifecycleOwner(), new LocationObserver(this, 1));
        // Set right after observing, so the observer receives this null as its first value once
        // the view is active. LiveData delivers null like any other value. It also replaces
        // whatever value the shared source held before.
        homepageViewModel.localWeatherForecastSource.setValue(null);
    }
}
