/*
 * Shows weather for one saved location and hosts five sub-card fragments. The location arrives as
 * JSON in the arguments, built by getBundle. If the arguments carry none, onCreate restores it
 * from saved state, then converts it to a MyLocation. onViewCreated pushes that MyLocation into
 * locationSource, registers observers on the activity and location view models, and adds the
 * sub-cards once. getLocationId exposes the location's station id.
 */
package hko.homepage_v3.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.location.vo.MyLocation;

import dagger.hilt.android.AndroidEntryPoint;

import f7.WeatherPhotoVisibilityObserver;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.common.model.Location;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment;
import hko.homepage_v3.location.fragment.databind.LocationBinding;

import m7.LocationChangeObserver;

import o7.DownloadSourceObserver;

import p7.LangObserver;

import s7.Hilt_LocationFragment;
import s7.WeatherReportClickListener;
import s7.LocationSourceObserver;

@AndroidEntryPoint
public class LocationFragment extends Hilt_LocationFragment {

    public LocationBinding binding;

    public MyLocation myLocation;

    public Location location;

    /**
     * Key used both for the arguments bundle and for saved instance state.
     */
    public final static String BUNDLE_LOCATION = "LOCATION";

    public static Bundle getBundle(Location location) {
        Bundle bundle = new Bundle();
        // A null location yields an empty bundle, which onCreate treats as no location.
        if (null != location) {
            bundle.putString(BUNDLE_LOCATION, location.toJson());
        }
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while parsing or converting is swallowed, leaving location or myLocation
        // null.
        try {
            Bundle bundle = getArguments();
            if (null != bundle) {
                location = Location.getInstance(bundle.getString(BUNDLE_LOCATION));
            }

            // Saved state is read only when the arguments gave no location, so the arguments take
            // priority.
            if (null != savedInstanceState && null == location) {
                location = Location.getInstance(savedInstanceState.getString(BUNDLE_LOCATION));
            }

            if (null != location)
                myLocation = location.toMyLocation();

        }
        catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = LocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // With a null location this call throws and is caught, so nothing is saved.
            outState.putString(BUNDLE_LOCATION, location.toJson());
        }
        catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.weatherReportShortcut.setOnClickListener(new WeatherReportClickListener(this, 0));

        // Set before the sub-cards are added below. The value is null if onCreate found no
        // location.
        locBasedViewModel.locationSource.setValue(myLocation);

        activityViewModel.downloadSource.observe(getViewLifecycleOwner(), new DownloadSourceObserver(this, 3));

        activityViewModel.nowcastSource.observe(getViewLifecycleOwner(), new LocationChangeObserver(this, 3));

        activityViewModel.langSource.observe(getViewLifecycleOwner(), new LangObserver(this, 2));

        locBasedViewModel.weatherPhotoLiveSource.observe(getViewLifecycleOwner(), new LocationSourceObserver(this, 0));

        locBasedViewModel.locspcCurrentWeatherSource.observe(getViewLifecycleOwner(), new WeatherPhotoVisibilityObserver(this, 1));

        // On recreation the fragment manager restores the child fragments. Checking the first slot
        // stops a second copy of every card from being added.
        if (null == getChildFragmentManager().findFragmentById(R.id.wx_info_card)) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.wx_info_card, new WxInfoCardFragment())
                    .add(R.id.arwf_card, new ARWFCardFragment())
                    .add(R.id.wx_detail_card, new WxDetailCardFragment())
                    .add(R.id.nowcast_card, new NowcastCardFragment())
                    .add(R.id.af_card, new NDaysAutoForecastCardFragment())
                    .commit();
        }
    }

    @Override
    public String getLocationId() {
        // Returns the empty string when no location was loaded.
        if (null != location) {
            return location.getStationId();
        }
        else {
            return "";
        }
    }
}
