/*
 * Hosts a Google map for a screen and applies a configurable start-up setup once the map is ready.
 * When Google Play Services is available, onActivityCreated requests the map, and onMapReady then
 * applies, in order, the stored map type, the default camera position, the zoom clamp listener,
 * gesture limits and an optional fitted bounds. The public flags and fields are read only inside
 * onMapReady, so a subclass or host must set them before the map becomes ready. The camera helpers
 * all skip or guard on gMap while it is null, except setupZoomLevel, moveCamera and
 * refreshHongKongMarker, which need the map to be ready first.
 */
package common.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.HKOMapActivity;

import io.reactivex.disposables.CompositeDisposable;

public class HKOBaseMapFragment extends SupportMapFragment implements
        OnMapReadyCallback {

    /**
     * Set in onAttach and later read by onMapReadyMoveCamera to convert the 10dp padding into
     * pixels.
     */
    public Context context;
    /**
     * Null until onMapReady runs, and it stays null if Play Services is unavailable.
     */
    public GoogleMap gMap;

    public Marker HKMarker;

    /**
     * Built in onCreate by getMapBoundary and used by setupZoomLevel to fit the camera.
     */
    public LatLngBounds mapBoundary;
    /**
     * Both limits are enforced only while isRestrictZoomLevel is true, through the camera change
     * listener set in onMapReady.
     */
    public float maxZoomLevel = 9;
    public float minZoomLevel = 1;

    public static final LatLng HKO_POSITION = new LatLng(22.302288, 114.174146);
    /**
     * Used for the start-up camera position and as the position of the marker that
     * refreshHongKongMarker places.
     */
    public LatLng defaultPostion = HKO_POSITION;
    public float defaultZoomLevel = 5;

    /**
     * When this is set before the map is ready, the camera is fitted to these bounds once the view
     * has a measured size.
     */
    public LatLngBounds onMapReadyLatLngBounds;

    public LocalResourceReader localResReader;

    public PreferenceControl prefControl;
    /**
     * This is a second preference reader, used only to build downloadHelper, while prefControl is
     * the one that supplies the map type index.
     */
    public PreferenceControl prefControl2;

    public DownloadHelper downloadHelper;
    public DownloadData downloadData;

    /**
     * Disposed in onDestroy, so it cannot take new subscriptions after that.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Cleared, not disposed, in onPause, so it can take new subscriptions on the next resume.
     */
    public CompositeDisposable onPauseDisposable;

    public final static String MAP_STATUS_INIT = "init";
    public final static String MAP_STATUS_READY = "ready";
    public String mapStatus = MAP_STATUS_INIT;

    public Boolean isRestrictZoomLevel = true;
    public Boolean isGoogleServiceAvailable = false;
    public boolean isDefaultZoomLevelUsed = true;
    /**
     * When true, onMapReady confines the camera target to a fixed box around Hong Kong.
     */
    public boolean isDefaultRestrictViewport = false;
    public boolean isOnReadyHKBound = false;
    /**
     * When true, the bounds fit is skipped in onMapReady and run from onStart instead.
     */
    public boolean isMapCantZoom = false;
    public boolean isEnabledChangeMapType = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = requireActivity();
        // Initialises the maps library before the availability check, so that CameraUpdateFactory
        // can be used in the callbacks that follow.
        MapsInitializer.initialize(activity);
        performIntialization(activity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The context, the resource reader and the preferences are set here, before
        // onActivityCreated, because onMapReady and the marker helper depend on them.
        this.context = context;
        localResReader = new LocalResourceReader(context);
        prefControl = new PreferenceControl(context);

        prefControl2 = new PreferenceControl(context);
        downloadHelper = new DownloadHelper(context, prefControl2);
        downloadData = downloadHelper.getDownloadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        onPauseDisposable = new CompositeDisposable();

        // Computed here so that it is already available if setupZoomLevel is called after the map
        // becomes ready.
        mapBoundary = getMapBoundary();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Requests the map only when Play Services reports SUCCESS. On any other result onMapReady
     * never runs, and gMap stays null.
     */
    public void performIntialization(FragmentActivity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            this.getMapAsync(this);

            isGoogleServiceAvailable = true;
        } else {
            isGoogleServiceAvailable = false;
        }
    }


    /*
     *
     * Map helper methods
     *
     */

    public LatLngBounds getMapBoundary() {
        // The four corners span latitude 0 to 45 and longitude 80 to 140, so the built bounds have
        // a southwest corner of (0, 80) and a northeast corner of (45, 140).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(45, 140));
        builder.include(new LatLng(0, 80));
        builder.include(new LatLng(45, 80));
        builder.include(new LatLng(0, 140));
        return builder.build();
    }

    public void setupZoomLevel() {
        if (getActivity() != null) {
            // Fits mapBoundary into a viewport the size of the screen, with 50 pixels of padding.
            // Nothing happens when the fragment is detached.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapBoundary, getActivity().getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 50);
            setupZoomLevel(cameraUpdate);
        }
    }

    public void setupZoomLevel(CameraUpdate cameraUpdate) {
        // There is no null check here, so this must be called only after onMapReady has set gMap.
        gMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        gMap = map;

        // Map type is read from preferences either when the host activity enables it or when this
        // fragment's isEnabledChangeMapType is set; with both true it is applied twice to the same
        // value.
        // The stored index must be within MAP_TYPE_LIST or this throws.
        if (getActivity() instanceof HKOMapActivity) {
            HKOMapActivity hMapActivity = (HKOMapActivity) this.getActivity();
            hMapActivity.setgMap(gMap);

            if (hMapActivity.isEnabledChangeMapType) {
                int mapTypeIndex = prefControl.getGoogleMapTypeIndex();

                gMap.setMapType(HKOMapActivity.MAP_TYPE_LIST[mapTypeIndex]);
            }
        }

        if (isEnabledChangeMapType) {
            int mapTypeIndex = prefControl.getGoogleMapTypeIndex();

            gMap.setMapType(HKOMapActivity.MAP_TYPE_LIST[mapTypeIndex]);
        }

        // This is the deprecated single-argument overload, so it uses defaultZoomLevel, which is 5
        // unless a caller changes it.
        if (isDefaultZoomLevelUsed) {
            moveMapPOV(defaultPostion);
        }

        if (isRestrictZoomLevel) {
            gMap.setOnCameraChangeListener(getOnCameraChangeListener());
        }

        gMap.getUiSettings().setTiltGesturesEnabled(false);

        // Replaces any bounds assigned earlier with a box covering Hong Kong.
        if (isOnReadyHKBound) {
            setOnMapReadyLatLngBounds(new LatLngBounds(new LatLng(22.1519, 113.8335), new LatLng(22.5729, 114.4128)));
        }

        // Bounds set through either path are fitted here unless isMapCantZoom defers the fit to
        // onStart.
        if (onMapReadyLatLngBounds != null && !isMapCantZoom) {
            onMapReadyMoveCamera();
        }

        if (isDefaultRestrictViewport) {
            gMap.setLatLngBoundsForCameraTarget(new LatLngBounds(new LatLng(22.142, 113.793), new LatLng(22.681, 114.454)));
        }

        gMap.getUiSettings().setMapToolbarEnabled(false);
        gMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    public GoogleMap.OnCameraChangeListener getOnCameraChangeListener() {
        return new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                onZooming(cameraPosition);
            }
        };
    }

    /**
     * Clamps by moving the camera back to the same target at the nearest limit. For example, zoom
     * 12 with max 9 jumps to zoom 9, and that move fires this listener again with an in-range
     * zoom, so nothing further happens.
     */
    public void onZooming(CameraPosition cameraPosition) {

        if (cameraPosition.zoom > maxZoomLevel) {
            moveMapPOV(cameraPosition.target, maxZoomLevel);
        }
        if (cameraPosition.zoom < minZoomLevel) {
            moveMapPOV(cameraPosition.target, minZoomLevel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        onPauseDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isMapCantZoom) {
            // Asks for the map again so that the callback runs with the map ready and the fragment
            // started.
            getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Runs on every onStart while isMapCantZoom is true, so the bounds move is
                    // repeated each time the fragment becomes visible again.
                    if (onMapReadyLatLngBounds != null) onMapReadyMoveCamera();
                }
            });
        }
    }

    /**
     * Calculating a bounds camera needs the map's pixel size, so the move waits for a global
     * layout with a measured size, then removes its listener after the first call. If the view is
     * still 0 by 0 at that point, no move is made. It returns early before onCreateView or after
     * the view is destroyed.
     */
    public void onMapReadyMoveCamera() {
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
                            gMap.moveCamera(cameraUpdate);
                        }
                        CommonLogic.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR", "", e);
                    }
                }
            };
            vto.addOnGlobalLayoutListener(listener);
            // Forces a layout pass, so that the listener fires even if the view has already been
            // laid out.
            view.requestLayout();
            view.invalidate();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Passing false adds a new marker at defaultPostion, titled from the hong_kong_ string
     * resource, and opens its info window. Passing true removes the current marker from the map,
     * if there is one.
     */
    public void refreshHongKongMarker(boolean isClear) {
        if (isClear == false) {
            HKMarker = null;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(defaultPostion).title(localResReader.getResString("hong_kong_"));
            HKMarker = gMap.addMarker(markerOptions);
            HKMarker.showInfoWindow();
        } else if (HKMarker != null) {
            HKMarker.remove();
        }

    }

    /**
     * Keeps the current zoom and only pans the camera. It does nothing before the map is ready.
     */
    public void animateMapPOV(LatLng pov) {

        if (gMap != null) {
            CameraPosition cameraPostion = gMap.getCameraPosition();
            animateMapPOV(pov, cameraPostion.zoom);
        }
    }

    @Deprecated
    public void moveMapPOV(LatLng pov) {
        moveMapPOV(pov, defaultZoomLevel);
    }

    public void moveMapPOV(LatLng pov, float zoom_level) {
        // Any zoom at or below zero is sent as 0, so a negative value never reaches the camera
        // builder.
        if (zoom_level <= 0) {
            moveMapPOV(pov.latitude, pov.longitude, 0);
        } else {
            moveMapPOV(pov.latitude, pov.longitude, zoom_level);
        }
    }

    public void moveMapPOV(double lat, double lon, float zoom) {
        if (gMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, lon))
                    .zoom(zoom)
                    .build();

            gMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Pans while keeping the current zoom, like animateMapPOV, but jumps instead of animating. It
     * has no null check on gMap.
     */
    public void moveCamera(LatLng pov) {

        CameraPosition cameraPosition = gMap.getCameraPosition();

        moveMapPOV(pov, cameraPosition.zoom);
    }


    public void zoomMap() {
        zoomMap(defaultZoomLevel, defaultPostion);
    }

    /**
     * Exceptions from the camera builder or from the animation are logged and not rethrown.
     */
    public void zoomMap(float zoomValue, LatLng position) {
        if (gMap != null) {
            try {
                CameraPosition cameraPosition = new CameraPosition.Builder().zoom(zoomValue).target(position).build();

                gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "ZOOM MAP FAIL", e);
            }
        }

    }

    public void animateMapPOV(LatLng pov, float zoom_level) {
        // Any zoom at or below zero is sent as 0, the same as in moveMapPOV.
        if (zoom_level <= 0) {
            animateMapPOV(pov.latitude, pov.longitude, 0);
        } else {
            animateMapPOV(pov.latitude, pov.longitude, zoom_level);
        }
    }


    public void animateMapPOV(double lat, double lon, float zoom) {
        if (gMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, lon))
                    .zoom(zoom)
                    .build();

            gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    public GoogleMap getGoogleMap() {
        return gMap;
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    public void setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public float getDefaultZoomLevel() {
        return defaultZoomLevel;
    }

    public void setDefaultZoomLevel(float defaultZoomLevel) {
        this.defaultZoomLevel = defaultZoomLevel;
    }

    public void setOnMapReadyLatLngBounds(LatLngBounds onMapReadyLatLngBounds) {
        this.onMapReadyLatLngBounds = onMapReadyLatLngBounds;
    }

    public LatLngBounds getOnMapReadyLatLngBounds() {
        return onMapReadyLatLngBounds;
    }

}
