/*
 * Map fragment showing a marker at the user's position. The camera is restricted to a fixed
 * bounding box and zoom 9 to 17, and zoom follows the shared view model's dataState. Three static
 * Boolean streams drive the marker animation through MapAnimationListener. Map taps are posted to
 * the view model's errorState. onViewCreated must run before applyMapZoom has a view model to
 * read, and the marker exists only after onMapReady.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import common.map.HKOBaseMapFragment;

import hko.CalleVo_v1_0.R;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PositioningMapFragment extends HKOBaseMapFragment implements GoogleMap.OnMapClickListener {
    /**
     * The activity's view model, also seen by PositioningActivityBase.
     */
    public WeatherViewModelState viewModel;
    public Marker marker;
    public MarkerBounceAnimation mapHelper;
    public final AtomicBoolean mapLoaded = new AtomicBoolean(false);
    /**
     * Cleared on every map tap.
     */
    public final AtomicBoolean cameraMoving = new AtomicBoolean(false);
    /**
     * Static event streams shared by every instance; each fragment's subscriptions are disposed
     * through its own disposables. PRIMARY starts a marker bounce, SECONDARY stops it and
     * TERTIARY shows or hides the marker.
     */
    public static final PublishSubject<Boolean> SECONDARY_EVENTS;
    public static final PublishSubject<Boolean> PRIMARY_EVENTS;
    public static final PublishSubject<Boolean> TERTIARY_EVENTS;

    static {
        SECONDARY_EVENTS = PublishSubject.create();
        PRIMARY_EVENTS = PublishSubject.create();
        TERTIARY_EVENTS = PublishSubject.create();
    }

    public PositioningMapFragment() {
        // The zoom limits are the map's own, set in onMapReady.
        isRestrictZoomLevel = false;
    }

    /**
     * A null argument means use the current dataState zoom. With no map or no zoom nothing moves,
     * and any exception, such as no view model yet, is swallowed.
     */
    public final void applyMapZoom(Integer num) {
        try {
            if (num == null) {
                num = (Integer) this.viewModel.dataState.getValue();
            }
            GoogleMap map = this.gMap;
            if (map != null && num != null) {
                map.moveCamera(CameraUpdateFactory.zoomTo(num));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The activity's instance, shared with PositioningActivityBase.
        this.viewModel = new ViewModelProvider(requireActivity()).get(WeatherViewModelState.class);
        // LiveData observers stop with the view lifecycle. The stream subscriptions are held in
        // compositeDisposable, because the subjects are static and outlive this fragment.
        this.viewModel.dataState.observe(getViewLifecycleOwner(), new PositioningMapObserver(this, 0));
        this.compositeDisposable.add(PRIMARY_EVENTS.subscribe(new MapAnimationListener(this, 0)));
        this.compositeDisposable.add(SECONDARY_EVENTS.subscribe(new MapAnimationListener(this, 1)));
        this.compositeDisposable.add(TERTIARY_EVENTS.subscribe(new MapAnimationListener(this, 2)));
        this.viewModel.loadingState.observe(getViewLifecycleOwner(), new PositioningMapObserver(this, 1));
    }

    @Override
    public final void onMapReady(GoogleMap mapLayerManager) {
        super.onMapReady(mapLayerManager);
        this.gMap.setMinZoomPreference(9.0f);
        this.gMap.setMaxZoomPreference(17.0f);

        // Taps are forwarded through onMapClick.
        this.gMap.setOnMapClickListener(this);
        // The southwest corner comes first, as LatLngBounds requires, and only the camera target
        // is bounded, not the visible edges.
        LatLngBounds mapBounds = new LatLngBounds(new LatLng(22.142d, 113.793d), new LatLng(22.681d, 114.454d));
        this.gMap.setLatLngBoundsForCameraTarget(mapBounds);
        // Passing null picks up whatever zoom dataState already holds.
        applyMapZoom((Integer) null);
        PositioningActivityBase positioningActivityBase = (PositioningActivityBase) getActivity();
        // getActivity is null once detached; then no marker is added.
        if (positioningActivityBase != null) {
            // The marker is draggable exactly when isMobileLocationAvailable returns false.
            boolean draggable = !positioningActivityBase.isMobileLocationAvailable();
            MarkerOptions markerSpec = new MarkerOptions();
            markerSpec.position(positioningActivityBase.getCurrentLocation().getGoogleLatLng());
            markerSpec.draggable(draggable);
            markerSpec.title(getString(R.string.base_your_positioning));
            this.marker = this.gMap.addMarker(markerSpec);
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // postValue may be called from any thread and delivers the tapped point on the main
        // thread.
        this.cameraMoving.set(false);
        this.viewModel.errorState.postValue(latLng);
    }
}
