package hko.major_cities_forecast;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import common.map.HKOBaseMapFragment;

import hko.major_cities_forecast.vo.Config;

import unnamed.StateViewModel;

/**
 * The map above the region pager: zoom held between 2 and 8, Hong Kong marked, and the camera
 * following the region on screen (StateViewModel.state, published by MajorCitiesForecastActivity).
 */
public final class MajorCitiesMapFragment extends HKOBaseMapFragment {

    public StateViewModel viewModel;

    public MajorCitiesMapFragment() {
        minZoomLevel = 2;
        maxZoomLevel = 8;
        defaultZoomLevel = 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(StateViewModel.class);
        viewModel.state.observe(getViewLifecycleOwner(), this::showRegion);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        refreshHongKongMarker(false);
        // The region published before the map existed is shown now.
        showRegion(viewModel.state.getValue());
    }

    public void showRegion(Object value) {
        Config.Region region = (Config.Region) value;
        if (gMap != null && region != null && region.lat != null && region.lng != null) {
            animateMapPOV(new LatLng(region.lat, region.lng));
        }
    }
}
