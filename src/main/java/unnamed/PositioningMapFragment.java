package unnamed;

import android.os.Bundle;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko._settings.PositioningActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Map for picking a position: the marker is draggable only when auto-positioning is off, and taps
 * are forwarded to the view model.
 */
public final class PositioningMapFragment extends MapFragmentBase implements MapTapListener {
    public WeatherViewModelState viewModel;
    public Marker2 marker;
    public MarkerBounceAnimation mapHelper;
    public final AtomicBoolean mapLoaded = new AtomicBoolean(false);
    public final AtomicBoolean cameraMoving = new AtomicBoolean(false);
    /**
     * Static event streams shared by every instance; each fragment's subscriptions are disposed
     * through its own disposables.
     */
    public static final Logger2 SECONDARY_EVENTS;
    public static final Logger2 PRIMARY_EVENTS;
    public static final Logger2 TERTIARY_EVENTS;

    static {
        SECONDARY_EVENTS = new Logger2();
        PRIMARY_EVENTS = new Logger2();
        TERTIARY_EVENTS = new Logger2();
    }

    public PositioningMapFragment() {
        super(1);
    }

    public final void applyMapZoom(Integer num) {
        try {
            // A null argument means use the view model's current zoom; nothing happens while the
            // map or the zoom is unset.
            if (num == null) {
                num = (Integer) this.viewModel.zoomLevel.getValue();
            }
            MapLayerManager mapLayerManager = this.map;
            if (mapLayerManager != null && num != null) {
                mapLayerManager.setZoom(num);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.hasMenu = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity host = requireActivity();
        ModelStore store = host.getModelStore();
        ViewModelFactory2 factory = host.getModelFactory();
        ModelExtras extras = CoreHelpers.defaultExtras(host, store, factory);
        ComponentHelper provider = new ComponentHelper(store, factory, extras);
        ClassReference kClass = ClassUtils.getKotlinClass(WeatherViewModelState.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName != null) {
            // Uses the same default key as ViewModelProvider, so the model is shared with other
            // users of that provider.
            this.viewModel = (WeatherViewModelState) provider.getModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // Zoom changes are observed through the view lifecycle, so the observer stops when the
            // view is destroyed.
            this.viewModel.zoomLevel.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
            FallbackConsumer onError = RxDefaults.ON_ERROR;
            CompletionAction onComplete = RxDefaults.EMPTY_ACTION;
            CallbackObserver primaryObserver = new CallbackObserver(new MapEventConsumer(this, 0), onError, onComplete);
            PRIMARY_EVENTS.subscribe(primaryObserver);
            this.disposables.add(primaryObserver);
            CallbackObserver secondaryObserver = new CallbackObserver(new MapEventConsumer(this, 1), onError, onComplete);
            SECONDARY_EVENTS.subscribe(secondaryObserver);
            this.disposables.add(secondaryObserver);
            CallbackObserver tertiaryObserver = new CallbackObserver(new MapEventConsumer(this, 2), onError, onComplete);
            TERTIARY_EVENTS.subscribe(tertiaryObserver);
            this.disposables.add(tertiaryObserver);
            this.viewModel.positionState.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
            registerMapListener(this);
            return;
        }
        // Reached only when the view-model class has no qualified name.
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onMapReady(MapLayerManager mapLayerManager) {
        super.onMapReady(mapLayerManager);
        // Zoom is limited to 9 through 17.
        this.map.setMinZoom(9.0d);
        this.map.setMaxZoom(17.0d);

        this.map.getClass();
        MapLayerManager mapLayer = this.map;
        mapLayer.sourceProvider = this;
        mapLayer.createTouchListener();
        this.map.createTouchListener();
        this.map.createTouchListener();
        this.map.createTouchListener();
        this.map.cameraListener = new MarkerRenderer(getContext());
        // Camera bounds as latitude/longitude corners, southwest first.
        MapBounds mapBounds = new MapBounds(new LatLng(22.142d, 113.793d), new LatLng(22.681d, 114.454d));
        MapLayerManager mapLayer2 = this.map;
        mapLayer2.boundsRect = mapBounds;
        // Bounds are stored before being published so subscribers reading boundsRect see the new
        // value.
        mapLayer2.boundsUpdates.onNext(mapBounds);
        // Zoom is applied only now that the map exists; earlier zoom posts were skipped.
        applyMapZoom((Integer) null);
        PositioningActivityBase positioningActivityBase = (PositioningActivityBase) getActivity();
        // No marker is added when the fragment is detached from its activity.
        if (positioningActivityBase != null) {
            PositioningActivity positioningActivity = (PositioningActivity) positioningActivityBase;
            boolean z = !positioningActivity.autoPositioning.isEnabled();
            MapLayerManager mapLayer3 = this.map;
            MarkerSpec markerSpec = new MarkerSpec();
            markerSpec.position = positioningActivity.locationService2.getCurrentLocation().getMapsLatLng();
            markerSpec.draggable = z;
            markerSpec.title = getString(R.string.base_your_positioning);
            this.marker = mapLayer3.addMarker(markerSpec);
        }
    }

    @Override
    public final void onMapTap(LatLng latLng) {
        // A tap clears the camera-moving flag before the new location is posted.
        this.cameraMoving.set(false);
        this.viewModel.tapLocation.post(latLng);
    }
}
