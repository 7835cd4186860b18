/*
 * Hosts a map child fragment for choosing a report location, with an own-location button and a
 * select button that starts disabled. Map taps go into the view model's LatLng LiveData, and
 * PickedLocationObserver watches that same LiveData for this fragment. The LiveData is cleared
 * when this view is destroyed.
 */
package hko.my_weather_observation.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import clicklisteners.OwnLocationClickListener;

import pickerlisteners.PickedLocationObserver;
import pickerlisteners.SelectClickListener;

public final class LocationPickerFragment extends CWOSBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public MyWeatherObservationViewModel viewModel;
    public LocationPickerMapFragment mapFragment;
    public TextView locationTitle;
    public AppCompatButton ownLocationButton;
    public AppCompatButton selectButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_location_picker_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the shared pick so the next picker opened in this activity starts empty; it
        // relies on viewModel having been assigned in onViewCreated.
        viewModel.getLatLngPickerLiveData().setValue(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        TextView titleTextView = view.findViewById(androidx.media.R.id.title);
        locationTitle = view.findViewById(R.id.location);
        ownLocationButton = view.findViewById(R.id.own_location_btn);
        selectButton = view.findViewById(R.id.select_btn);

        titleTextView.setText(localResReader.getResString("my_weather_observation_please_select_report_location_"));

        ownLocationButton.setText(localResReader.getResString("my_weather_observation_select_own_report_location_"));
        ownLocationButton.setOnClickListener(new OwnLocationClickListener(this, 3));

        selectButton.setText(localResReader.getResString("base_select_"));
        selectButton.setOnClickListener(new SelectClickListener(this, 1));
        // Disabled at first because no location has been picked yet.
        selectButton.setEnabled(false);

        mapFragment = new LocationPickerMapFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // A new map fragment is placed in the R.id.map container each time this view is created,
        // replacing any fragment already there.
        fragmentTransaction.replace(R.id.map, mapFragment, LocationPickerMapFragment.class.getCanonicalName()).commit();

        // Bound to the view lifecycle, so the observer stops when onDestroyView runs.
        viewModel.getLatLngPickerLiveData().observe(getViewLifecycleOwner(), new PickedLocationObserver(this, 3));
    }
}
