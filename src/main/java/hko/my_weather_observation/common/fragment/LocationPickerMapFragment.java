/*
 * Shows a map where a tap inside Hong Kong publishes the tapped point to the activity-scoped
 * LatLng LiveData. The map observes that same LiveData to draw one marker. onViewCreated gets the
 * view model before requesting the map, so the view model is set by the time onMapReady registers
 * the click listener, the marker collection and the observer. Any non-null value on the LiveData
 * moves the marker, whether it came from a tap or elsewhere, through setCurrentMarker.
 * setCurrentMarker loads a star icon with Glide and swaps the old marker for a new one once the
 * bitmap is ready.
 */
package hko.my_weather_observation.common.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.MarkerManager;

import common.CommonLogic;
import common.ImageHelper;
import common.MyLog;
import common.image.Dimension;
import common.map.HKOBaseMapFragment;
import common.map.NoInfoWindowAdapter;

import com.bumptech.glide.Glide;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

public final class LocationPickerMapFragment extends HKOBaseMapFragment implements GoogleMap.OnMapClickListener {
    public LatLng pickedLocation;
    public Marker currentMarker;
    public MarkerManager.Collection markerCollection;
    public MyWeatherObservationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnReadyHKBound = true;
        isRestrictZoomLevel = false;
        isDefaultRestrictViewport = true;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // A tap outside Hong Kong only shows a toast and publishes nothing, so the marker and the
        // LiveData keep the previous pick.
        if (!CommonLogic.isInsideHK(latLng)) {
            Toast.makeText(activity, localResReader.getResString("cwos_map_outside_hk_"), Toast.LENGTH_SHORT).show();
        } else if (viewModel != null) {
            viewModel.getLatLngPickerLiveData().setValue(latLng);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        // Stops zooming out below level 9.
        gMap.setMinZoomPreference(9f);
        gMap.setOnMapClickListener(this);

        // Markers are added through a MarkerManager collection so the info-window adapter set
        // below applies to them.
        MarkerManager markerManager = new MarkerManager(map);
        markerCollection = markerManager.newCollection();

        try {
            markerCollection.setInfoWindowAdapter(new NoInfoWindowAdapter(getLayoutInflater()));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        try {
            // Null values are skipped, so the null written by the parent's onDestroyView leaves
            // the marker in place; getViewLifecycleOwner throws if no view exists, and the catch
            // logs that case.
            viewModel.getLatLngPickerLiveData().observe(getViewLifecycleOwner(), new Observer<LatLng>() {
                @Override
                public void onChanged(LatLng latLng) {
                    if (latLng != null) {
                        pickedLocation = latLng;
                        setCurrentMarker(latLng);
                    }
                }
            });
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(MyWeatherObservationViewModel.class);

        getMapAsync(this);
    }

    /**
     * The icon is sized to 0.1 of the screen width and not disk-cached; the old marker is removed
     * only inside the load callback, so until a load finishes the previous marker stays visible.
     */
    public void setCurrentMarker(LatLng latLng) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Dimension fixedSize = ImageHelper.calculateByScreenWidth(activity, R.drawable.location_star_blue, 0.1);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(fixedSize.getWidthInt(), fixedSize.getHeightInt());

        Glide.with(this).asBitmap()
                .apply(options)
                .load(R.drawable.location_star_blue)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        if (currentMarker != null) {
                            currentMarker.remove();
                        }

                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(resource));

                        // markerCollection is set in onMapReady, and picks are only observed after
                        // that point.
                        currentMarker = markerCollection.addMarker(markerOptions);
                        currentMarker.setTitle(localResReader.getResString("accessibility_your_location_"));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
