/*
 * Inflates the weather info card and, once its view exists, makes the temperature view clickable.
 * It subscribes to forecast and language data from activityViewModel and to location, location
 * name and current weather data from locBasedViewModel. Every observer uses the view lifecycle
 * owner, so callbacks stop with the view and are registered afresh when the view is recreated.
 */
package hko.homepage_v3.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.common.fragment.databind.WxInfoCardBinding;

import i6.LocationObserver;

import l6.HomepageSourceObserver;

import m7.OpenPageClickListener;

import o7.Hilt_WxInfoCardFragment;
import o7.TemperatureObserver;
import o7.LocationNameObserver;
import o7.PickedLocationObserver;

/**
 * Home-page card with temperature and forecast. It extends Hilt_WxInfoCardFragment, so
 * activityViewModel and locBasedViewModel come from there.
 */
@AndroidEntryPoint
public class WxInfoCardFragment extends Hilt_WxInfoCardFragment {
    public WxInfoCardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is assigned here because onViewCreated reads it right after this returns; the
        // view is not attached to container, since the fragment manager adds the root.
        binding = WxInfoCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.temperature.setOnClickListener(new OpenPageClickListener(this, 2));
        activityViewModel.localWeatherForecastSource.observe(getViewLifecycleOwner(), new HomepageSourceObserver(this, 2));
        activityViewModel.langSource.observe(getViewLifecycleOwner(), new PickedLocationObserver(this, 1));
        locBasedViewModel.locationSource.observe(getViewLifecycleOwner(), new LocationObserver(this, 3));
        locBasedViewModel.locationNameSource.observe(getViewLifecycleOwner(), new LocationNameObserver(this, 1));
        locBasedViewModel.locspcCurrentWeatherSource.observe(getViewLifecycleOwner(), new TemperatureObserver(this, 1));
    }
}
