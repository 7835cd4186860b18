/*
 * Hosts a Google map whose readiness and map type are shared with the rest of the screen through
 * an activity-scoped MapViewModel. When it is registered as the map callback, onMapReady centres
 * the camera, disables the compass, toolbar, tilt and rotate controls, applies the stored map type
 * and an optional fitted bounds, and then marks the map as ready in the view model. It also writes
 * the loaded state to the view model when the map finishes loading. Map type changes published in
 * the view model are applied only after that ready flag is set. Each lifecycle-scoped disposable
 * is released in the teardown step that mirrors the callback it is named after.
 */
package common.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.HKOMapActivity;

import io.reactivex.disposables.CompositeDisposable;

public class HKOSimpleMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    public Context context;

    /**
     * Null until onMapReady runs, so the map type observer checks it before use.
     */
    public GoogleMap map;

    /**
     * This is scoped to the activity, so sibling fragments that share the activity see the same
     * ready flags and map type.
     */
    public MapViewModel mapViewModel;

    @Deprecated
    public static final LatLng HKO_POSITION = new LatLng(22.302288, 114.174146);
    /**
     * Fitted once after layout when set before the map is ready, and overwritten when
     * isUsingHKBoundary is true.
     */
    public LatLngBounds onMapReadyLatLngBounds;

    public CompositeDisposable onCreateViewDisposable;
    public CompositeDisposable onAttachDisposable;

    public CompositeDisposable onCreateDisposable;
    public CompositeDisposable onResumeDisposable;
    public CompositeDisposable onStartDisposable;

    public LocalResourceReader localResReader;

    public PreferenceControl prefControl;

    public DownloadHelper downloadHelper;
    public DownloadData downloadData;

    public float defaultZoomLevel = 9.8f;
    public boolean isEnabledChangeMapType = true;
    public boolean isUsingHKBoundary = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
        localResReader = new LocalResourceReader(context);
        prefControl = new PreferenceControl(context);

        downloadHelper = new DownloadHelper(context, prefControl);
        downloadData = downloadHelper.getDownloadData();

        // Initialising the maps library at attach time lets the camera factories used in
        // onMapReady work.
        MapsInitializer.initialize(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateDisposable = new CompositeDisposable();
        onResumeDisposable = new CompositeDisposable();
        onStartDisposable = new CompositeDisposable();
        onCreateViewDisposable = new CompositeDisposable();
        onAttachDisposable = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        // onMapReady writes to this view model, so it relies on onViewCreated having run first.
        mapViewModel = new ViewModelProvider(activity).get(MapViewModel.class);

        // The mediator only emits once onMapReady is true, but the activity-scoped flag can be
        // retained across recreation before this fragment's map is assigned, so map is checked.
        mapViewModel.mapTypeOnMapReady.observe(getViewLifecycleOwner(), mapType -> {
            if (map != null) map.setMapType(mapType);
        });
    }

    @Override
    public void onDestroy() {
        // Disposed instead of cleared, because this fragment instance has no later onCreate.
        onCreateDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        onCreateViewDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        onAttachDisposable.clear();
        super.onDetach();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // Starts the camera at CommonLogic.HKO_LATLNG, at zoom 9.8 by default. A bounds fit
        // scheduled below can replace this view after layout.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(CommonLogic.HKO_LATLNG, defaultZoomLevel));
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setOnMapLoadedCallback(this);

        // The stored preference index selects an entry of HKOMapActivity.MAP_TYPE_LIST, which is
        // then applied directly at start-up.
        if (isEnabledChangeMapType) {
            int mapTypeIndex = prefControl.getGoogleMapTypeIndex();
            map.setMapType(HKOMapActivity.MAP_TYPE_LIST[mapTypeIndex]);
        }

        if (isUsingHKBoundary) {
            this.onMapReadyLatLngBounds = new LatLngBounds(new LatLng(22.142, 113.793), new LatLng(22.681, 114.454));
        }

        LatLngBounds onMapReadyBounds = this.onMapReadyLatLngBounds;
        if (onMapReadyBounds != null) {
            onMapReadyMoveCamera(onMapReadyBounds);
        }

        // This is set last so that the view model releases any pending map type only after the map
        // has been fully set up here.
        mapViewModel.getOnMapReady().setValue(true);
    }

    @Override
    public void onMapLoaded() {
        mapViewModel.getOnMapLoaded().setValue(true);
    }

    /**
     * The bounds are passed in, and the listener captures the argument, so a later change to the
     * field does not affect a fit that is already scheduled. Otherwise it follows the same
     * measure-then-move steps as the base fragment, with 10dp of padding.
     */
    public void onMapReadyMoveCamera(LatLngBounds onMapReadyLatLngBounds) {
        View mapFragView = getView();
        if (mapFragView == null) return;
        try {
            final View view = mapFragView;
            ViewTreeObserver vto = view.getViewTreeObserver();
            final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();

                        if (width > 0 && height > 0) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(onMapReadyLatLngBounds, width, height, (int) CommonLogic.dipToPixels(context, 10));
                            map.moveCamera(cameraUpdate);
                        }
                        CommonLogic.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
            };
            vto.addOnGlobalLayoutListener(listener);
            view.requestLayout();
            view.invalidate();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so that subscriptions tied to the resumed state stop
        // first.
        onResumeDisposable.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        onStartDisposable.clear();
        super.onStop();
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    public LocalResourceReader getLocalResReader() {
        return localResReader;
    }
}
