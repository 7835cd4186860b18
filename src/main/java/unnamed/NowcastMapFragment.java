/*
 * Map fragment for the nowcast screen. It draws rain and lightning coverage outlines and their
 * icons, shows camera markers and turns taps into a selected location. Static event subjects let
 * other code push rain, lightning, camera, time-index and recenter events, which onViewCreated
 * subscribes to on the main thread. Layer state comes from NowcastViewModel: detail data, nowcast
 * data, update time, cameras and layer mode. Most drawing waits until onMapReady has set map,
 * since the methods return early or fail while it is null. Layer updates and icon hiding are
 * synchronized on the fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;
import hko.nowcast.NowcastActivity;
import hko.nowcast.vo.NowcastData;
import hko.nowcast.vo.NowcastDetail;
import hko.nowcast.vo.TDCamera;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class NowcastMapFragment extends BaseMapFragment implements MapTapListener, MapMarkerClickListener {
    /**
     * These subjects are static, so every instance of the fragment shares them and receives every
     * event pushed to them.
     */
    public static final EventSubject rainLayerEvents = new EventSubject();
    public static final EventSubject lightningLayerEvents = new EventSubject();
    public static final EventSubject cameraLayerEvents = new EventSubject();
    public static final EventSubject timeIndexEvents = new EventSubject();
    public static final EventSubject recenterEvents = new EventSubject();
    public CameraOverlay cameraOverlay;
    /**
     * While a loading flag is true, the matching show*Icon does nothing; the matching hide*Icon
     * removes that icon's marker and resets the flag to false.
     */
    public boolean rainIconLoading;
    public boolean lightningIconLoading;
    public PreferenceStore preferences;
    public int iconSizePx;
    /**
     * Set back to null whenever the camera markers are hidden.
     */
    public Float lastZoom;
    /**
     * When true, the next map tap is ignored, and the flag is reset after that tap.
     */
    public boolean suppressNextTap;
    public CallbackObserver lightningRequest;
    public CallbackObserver cameraRequest;
    public AreaChecker boundsChecker;
    public NowcastViewModel viewModel;
    public NowcastSharedViewModel sharedViewModel;
    public ImageLoader imageLoader;
    public Marker2 lightningMarker;
    public Marker2 rainMarker;
    public Marker2 lightningIconMarker;
    public MapIconOverlay rainToggle;
    public MapIconOverlay lightningToggle;
    public PolylineOverlay rainOverlay;
    public PolylineOverlay lightningOverlay;
    public LocationHelper locationHelper;
    public MarkerFactory rainClusterManager;
    public MarkerFactory lightningClusterManager;
    /**
     * Starts at 10 and is replaced in onCreate by 1.5 dp converted to pixels; both outlines use
     * it.
     */
    public float lineWidth = 10.0f;
    public final Object iconLock = new Object();
    public final Object overlayLock = new Object();
    public final Object requestLock = new Object();

    public NowcastMapFragment() {
        super(6);
    }

    /**
     * Loads the lightning drawable fitted to 20 dp and keyed by the view model's cache signature.
     * The result goes to a NowcastIconTarget with code 1 on the calling thread through
     * ImmediateExecutor. Nothing happens without a host activity or a map, or while the lightning
     * flag is set, and any exception is swallowed.
     */
    public final void showLightningIcon() {
        try {
            HostActivity activity = getHostActivity();
            if (activity != null && this.map != null && !this.lightningIconLoading) {
                int iconRes = R.drawable.nowcast_lightning_icon;
                IconSize iconSize = BitmapLoader.measureIcon(activity, iconRes, getAppResources().getDimension(R.dimen.dp_20));
                ImageRequest request = ((ImageRequest) this.imageLoader.requests().newBitmapRequest().load(iconRes).withSignature(this.viewModel.getCacheSignature()))
                        .apply(((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().cacheStrategy(CacheStrategy.STANDARD)).centerFit()).resize(iconSize.getWidth(), iconSize.getHeight()));
                request.into(new NowcastIconTarget(this, 1), null, request, ImmediateExecutor.INSTANCE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as showLightningIcon, but with the rain drawable, the rain flag and target code
     * 0.
     */
    public final void showRainIcon() {
        try {
            HostActivity activity = getHostActivity();
            if (activity != null && this.map != null && !this.rainIconLoading) {
                int iconRes = R.drawable.nowcast_rain_icon;
                IconSize iconSize = BitmapLoader.measureIcon(activity, iconRes, getAppResources().getDimension(R.dimen.dp_20));
                ImageRequest request = ((ImageRequest) this.imageLoader.requests().newBitmapRequest().load(iconRes).withSignature(this.viewModel.getCacheSignature()))
                        .apply(((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().cacheStrategy(CacheStrategy.STANDARD)).centerFit()).resize(iconSize.getWidth(), iconSize.getHeight()));
                request.into(new NowcastIconTarget(this, 0), null, request, ImmediateExecutor.INSTANCE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the lightning outline. Any previous polyline is removed and detached and the map
     * refreshed, then a new outline is added with the given visibility and stored in
     * lightningOverlay. Returns at once while map is null.
     */
    public final void drawLightningArea(boolean visible) {
        MapLayerManager mapLayerManager = this.map;
        if (mapLayerManager == null) {
            return;
        }
        PolylineOverlay polylineOverlay = this.lightningOverlay;
        if (polylineOverlay != null) {
            MapView mapView = polylineOverlay.mapView;
            mapView.getOverlayManager().remove(polylineOverlay);
            polylineOverlay.onDetach(mapView);
            mapView.refresh();
        }
        PolylineSpec polylineSpec = new PolylineSpec();
        // The north-west corner is repeated as the fifth point to close the rectangle; with only
        // four points the west edge would not be drawn.
        polylineSpec.points.addAll(Arrays.asList(MapConstants.LIGHTNING_NORTH_WEST, MapConstants.LIGHTNING_NORTH_EAST, MapConstants.LIGHTNING_SOUTH_EAST, MapConstants.LIGHTNING_SOUTH_WEST, MapConstants.LIGHTNING_NORTH_WEST));
        polylineSpec.color = Color.parseColor("#ff2d59");
        polylineSpec.width = this.lineWidth;
        // zIndex 10 places the outline above overlays that have a lower zIndex.
        polylineSpec.zIndex = 10.0f;
        PolylineOverlay addPolyline = mapLayerManager.addPolyline(polylineSpec);
        this.lightningOverlay = addPolyline;
        addPolyline.visible = visible;
        addPolyline.mapView.refresh();
    }

    /**
     * Same steps as drawLightningArea, using the rain corners, a blue line and rainOverlay.
     */
    public final void drawRainArea(boolean visible) {
        MapLayerManager mapLayerManager = this.map;
        if (mapLayerManager == null) {
            return;
        }
        PolylineOverlay polylineOverlay = this.rainOverlay;
        if (polylineOverlay != null) {
            MapView mapView = polylineOverlay.mapView;
            mapView.getOverlayManager().remove(polylineOverlay);
            polylineOverlay.onDetach(mapView);
            mapView.refresh();
        }
        PolylineSpec polylineSpec = new PolylineSpec();
        polylineSpec.points.addAll(Arrays.asList(MapConstants.RAIN_NORTH_WEST, MapConstants.RAIN_NORTH_EAST, MapConstants.RAIN_SOUTH_EAST, MapConstants.RAIN_SOUTH_WEST, MapConstants.RAIN_NORTH_WEST));
        polylineSpec.color = Color.parseColor("#3d68d8");
        polylineSpec.width = this.lineWidth;
        polylineSpec.zIndex = 10.0f;
        PolylineOverlay addPolyline = mapLayerManager.addPolyline(polylineSpec);
        this.rainOverlay = addPolyline;
        addPolyline.visible = visible;
        addPolyline.mapView.refresh();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageRequestManager requestManager = null;
        try {
            // If getting the Glide request manager throws, it stays null and the ImageLoader is
            // built with null.
            requestManager = com.bumptech.glide.a.e(this);
        } catch (Exception e) {
        }
        this.imageLoader = new ImageLoader(requestManager);
        // Replaces the default width of 10 with 1.5 dp converted to pixels for this display.
        this.lineWidth = DisplayUtils.dpToPx(appContext, 1.5f);
        Context context = appContext;
        LatLng latLng = MapConstants.RAIN_SOUTH_WEST;
        this.preferences = AppHelpers.getPreferences(context, "nowcast");
        this.locationHelper = new LocationHelper(this);
        this.iconSizePx = (int) getAppResources().getDimension(R.dimen.dp_32);
        this.locateOnStart = false;
        this.retainMapState = true;
    }

    /**
     * Camera markers are shown (alpha 1) only when the layer mode is both overview mode and camera
     * mode. In any other mode, lastZoom is cleared, the factory is marked hidden and every marker
     * gets alpha 0. Nothing happens before the map and lightning factory exist, and exceptions are
     * swallowed.
     */
    public final void updateClusterVisibility() {
        try {
            if (this.map != null && this.lightningClusterManager != null) {
                ObservableValue layerMode = this.viewModel.layerMode;
                Integer num = (Integer) layerMode.getValue();
                Integer num2 = (Integer) layerMode.getValue();
                if (NowcastViewModel.isOverviewMode(num)) {
                    ObservableValue layerMode2 = this.viewModel.layerMode;
                    Integer num3 = (Integer) layerMode2.getValue();
                    Integer num4 = (Integer) layerMode2.getValue();
                    if (NowcastViewModel.isCameraMode(num3)) {
                        MarkerFactory markerFactory = this.lightningClusterManager;
                        markerFactory.hidden = false;
                        // Walks a read-only view of the markers and refreshes the map once per
                        // marker.
                        for (Iterator iterator = DesugarCollections.unmodifiableCollection(markerFactory.markers).iterator(); iterator.hasNext();) {
                            Marker2 marker = (Marker2) iterator.next();
                            marker.alpha = 1.0f;
                            marker.mapView.refresh();
                        }
                        return;
                    }
                }
                this.lastZoom = null;
                MarkerFactory markerFactory2 = this.lightningClusterManager;
                markerFactory2.hidden = true;
                for (Iterator iterator = DesugarCollections.unmodifiableCollection(markerFactory2.markers).iterator(); iterator.hasNext();) {
                    Marker2 marker = (Marker2) iterator.next();
                    marker.alpha = 0.0f;
                    marker.mapView.refresh();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized like the layer updates. It acts only while the flag is set, removing the marker
     * if there is one and resetting the flag so showLightningIcon can load again.
     */
    public final synchronized void hideLightningIcon() {
        if (this.lightningIconLoading) {
            Marker2 marker = this.lightningIconMarker;
            if (marker != null) {
                marker.remove();
            }
            this.lightningIconLoading = false;
        }
    }

    /**
     * Same steps as hideLightningIcon, but it removes rainMarker and resets the rain flag.
     */
    public final synchronized void hideRainIcon() {
        if (this.rainIconLoading) {
            Marker2 marker = this.rainMarker;
            if (marker != null) {
                marker.remove();
            }
            this.rainIconLoading = false;
        }
    }

    /**
     * Loads the blue location star fitted to 50 dp and hands it to a LocationStarTarget together
     * with the tapped point. There is no loading flag here, so each call starts a new load.
     */
    public final void showLocationStar(LatLng latLng) {
        try {
            HostActivity activity = getHostActivity();
            if (activity != null && this.map != null) {
                int iconRes = R.drawable.location_star_blue;
                IconSize iconSize = BitmapLoader.measureIcon(activity, iconRes, getAppResources().getDimension(R.dimen.dp_50));
                ImageRequest request = ((ImageRequest) this.imageLoader.requests().newBitmapRequest().withSignature(this.viewModel.getCacheSignature()))
                        .apply(((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().cacheStrategy(CacheStrategy.STANDARD)).centerFit()).resize(iconSize.getWidth(), iconSize.getHeight()))
                        .load(iconRes);
                request.into(new LocationStarTarget(this, latLng), null, request, ImmediateExecutor.INSTANCE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Decides whether the lightning layer is shown at a time index and applies the result to the
     * toggle, the outline and the icon. shown needs all three: a non-empty lightning link in the
     * detail entry at index, enabled true, and nowcast data and detail that both exist, are not
     * outdated for the update time and are not under lightning maintenance. For example, index 3
     * with only 3 entries gives hasLink false, so everything is hidden.
     */
    public final synchronized void updateLightningLayer(int index, Boolean enabled) {
        NowcastViewModel nowcastViewModel = this.viewModel;
        // getClass throws NullPointerException here if the view model has not been set yet.
        nowcastViewModel.getClass();
        boolean hasLink;
        try {
            NowcastDetail nowcastDetail = (NowcastDetail) nowcastViewModel.nowcastDetail.getValue();
            List<NowcastDetail.NowcastDetailData> data = nowcastDetail != null ? nowcastDetail.getData() : null;
            if (data != null && index < data.size()) {
                hasLink = StringHelper.hasText(data.get(index).getLightning().getLink());
            } else {
                hasLink = false;
            }
        } catch (Exception e) {
            hasLink = false;
        }
        NowcastViewModel currentViewModel = this.viewModel;
        NowcastData nowcastData = (NowcastData) currentViewModel.nowcastData.getValue();
        NowcastDetail nowcastDetail = (NowcastDetail) currentViewModel.nowcastDetail.getValue();
        Long updateTime = (Long) currentViewModel.updateTime.getValue();
        boolean available = nowcastData != null && nowcastDetail != null && !nowcastData.isOutdated(updateTime)
                && !nowcastData.isLightningUnderMaintenance();
        // Unboxing throws NullPointerException if enabled is null.
        boolean isEnabled = enabled;
        boolean shown = hasLink && isEnabled && available;
        MapIconOverlay toggle = this.lightningToggle;
        if (toggle != null) {
            toggle.visible = shown;
            toggle.mapView.refresh();
        }
        PolylineOverlay polylineOverlay = this.lightningOverlay;
        // The first call draws the outline with the right visibility, and later calls only switch
        // its visibility.
        if (polylineOverlay == null) {
            drawLightningArea(shown);
        } else {
            polylineOverlay.visible = shown;
            polylineOverlay.mapView.refresh();
        }
        if (shown) {
            showLightningIcon();
        } else {
            hideLightningIcon();
        }
    }

    /**
     * Same rule as updateLightningLayer, but it uses the rainfall link and has no maintenance
     * check.
     */
    public final synchronized void updateRainLayer(int index, Boolean enabled) {
        NowcastViewModel nowcastViewModel = this.viewModel;
        nowcastViewModel.getClass();
        boolean hasLink;
        try {
            NowcastDetail nowcastDetail = (NowcastDetail) nowcastViewModel.nowcastDetail.getValue();
            List<NowcastDetail.NowcastDetailData> data = nowcastDetail != null ? nowcastDetail.getData() : null;
            if (data != null && index < data.size()) {
                hasLink = StringHelper.hasText(data.get(index).getRainfall().getLink());
            } else {
                hasLink = false;
            }
        } catch (Exception e) {
            hasLink = false;
        }
        NowcastViewModel currentViewModel = this.viewModel;
        NowcastData nowcastData = (NowcastData) currentViewModel.nowcastData.getValue();
        NowcastDetail nowcastDetail = (NowcastDetail) currentViewModel.nowcastDetail.getValue();
        Long updateTime = (Long) currentViewModel.updateTime.getValue();
        boolean available = nowcastData != null && nowcastDetail != null && !nowcastData.isOutdated(updateTime);
        boolean isEnabled = enabled;
        boolean shown = hasLink && isEnabled && available;
        MapIconOverlay toggle = this.rainToggle;
        if (toggle != null) {
            toggle.visible = shown;
            toggle.mapView.refresh();
        }
        PolylineOverlay polylineOverlay = this.rainOverlay;
        if (polylineOverlay == null) {
            drawRainArea(shown);
        } else {
            polylineOverlay.visible = shown;
            polylineOverlay.mapView.refresh();
        }
        if (shown) {
            showRainIcon();
        } else {
            hideRainIcon();
        }
    }

    /**
     * Looks up a camera by the marker's tag in the view model's camera map and, if one is found,
     * starts loading its media link for that marker. Returns false on the normal path and true
     * when an exception reaches the outer catch.
     */
    @Override
    public final boolean onMarkerClick(Marker2 marker) {
        try {
            HashMap cameras = (HashMap) this.viewModel.cameras.getValue();
            TDCamera camera;
            String tag;
            if (cameras != null && TextChecks.isNotEmpty(tag = marker.tag)) {
                camera = (TDCamera) cameras.get(tag);
            } else {
                camera = null;
            }
            // The renderer is cleared on every click, whether or not a camera is found.
            this.lightningClusterManager.renderer = null;
            if (camera != null) {
                String mediaLink = camera.getMediaLink();
                // requestLock guards cameraRequest: the previous request is disposed before a new
                // one starts, so only the latest click delivers an image.
                synchronized (this.requestLock) {
                    CallbackObserver previousRequest = this.cameraRequest;
                    if (previousRequest != null) {
                        DisposeUtil.dispose(previousRequest);
                    }
                    NowcastRefreshAction loadAction = new NowcastRefreshAction(this, 0);
                    // Action 0 is subscribed on the io scheduler and observed on the main thread.
                    // The fetch with code 20 then runs on io, and the result arrives on the main
                    // thread where MarkerImageConsumer applies it to the marker. Action 8 is
                    // attached through FinallyObserver.
                    CompletableStep loadStep = new ActionCompletable(loadAction, 2).observeOnScheduler(MainThreadScheduler.get());
                    TaskScheduler ioScheduler = BackgroundSchedulers.io;
                    ScheduledCompletable scheduledLoad = loadStep.subscribeOn(ioScheduler);
                    NowcastCallable fetchImage = new NowcastCallable(20, this, mediaLink);
                    SingleStep fetchStep = new CallableSingle(fetchImage, 1).runOn(ioScheduler);
                    RxStream stream = new ChainedSingle(0, scheduledLoad, fetchStep).deliverOn(MainThreadScheduler.get());
                    NowcastRefreshAction errorAction = new NowcastRefreshAction(this, 8);
                    MarkerImageConsumer onImage = new MarkerImageConsumer(2, this, marker);
                    ErrorConsumer onError = RxDefaults.ON_ERROR_MISSING;
                    CompletionAction onComplete = RxDefaults.EMPTY_ACTION;
                    CallbackObserver observer = new CallbackObserver(onImage, onError, onComplete);
                    try {
                        stream.subscribe(new FinallyObserver(observer, errorAction));
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable throwable) {
                        ExceptionUtil.throwIfFatal(throwable);
                        ErrorHooks.onError(throwable);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(throwable);
                        throw npe;
                    }
                    // Kept so the next click can dispose it, and added to requestDisposables.
                    this.cameraRequest = observer;
                    requestDisposables.add(observer);
                }
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Gets NowcastViewModel and NowcastSharedViewModel from the host activity's model store, keyed
     * by the default key prefix plus the qualified class name. Instances are therefore tied to the
     * activity rather than to this fragment.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity activity = requireHostActivity();
        ModelStore store = activity.getModelStore();
        ViewModelFactory2 factory = activity.getModelFactory();
        ModelCreationExtras extras = CoreHelpers.creationExtras(activity, store, factory);
        ModelProvider modelProvider = new ModelProvider(store, factory, extras);
        ClassHandle viewModelClass = ClassUtils.forClass(NowcastViewModel.class);
        String viewModelName = viewModelClass.getQualifiedName();
        // A null qualified name, as with a local or anonymous class, reports an illegal argument
        // and skips every subscription below.
        if (viewModelName != null) {
            this.viewModel = (NowcastViewModel) modelProvider.getModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModelName);
            ModelStore sharedStore = activity.getModelStore();
            ViewModelFactory2 sharedFactory = activity.getModelFactory();
            ModelCreationExtras sharedExtras = CoreHelpers.creationExtras(activity, sharedStore, sharedFactory);
            ModelProvider modelProvider2 = new ModelProvider(sharedStore, sharedFactory, sharedExtras);
            ClassHandle sharedClass = ClassUtils.forClass(NowcastSharedViewModel.class);
            String sharedName = sharedClass.getQualifiedName();
            if (sharedName != null) {
                this.sharedViewModel = (NowcastSharedViewModel) modelProvider2.getModel(sharedClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + sharedName);
                // Changes to cameras and layer mode are observed for the view's lifetime with
                // observer codes 0 and 1.
                this.viewModel.cameras.observe(getViewOwner(), new NowcastObserver(this, 0));
                this.viewModel.layerMode.observe(getViewOwner(), new NowcastObserver(this, 1));
                // Each static subject is observed on the main thread and its subscription added to
                // viewDisposables. Codes 9, 10, 11, 12 and 1 select the action for rain,
                // lightning, camera, time-index and recenter events.
                DisposableBag disposables = viewDisposables;
                RxStream rainStream = rainLayerEvents.observeOn(MainThreadScheduler.get());
                NowcastRefreshAction rainAction = new NowcastRefreshAction(this, 9);
                ErrorConsumer onError = RxDefaults.ON_ERROR_MISSING;
                CompletionAction onComplete = RxDefaults.EMPTY_ACTION;
                CallbackObserver rainObserver = new CallbackObserver(rainAction, onError, onComplete);
                rainStream.subscribe(rainObserver);
                disposables.add(rainObserver);
                DisposableBag disposables2 = viewDisposables;
                RxStream lightningStream = lightningLayerEvents.observeOn(MainThreadScheduler.get());
                NowcastRefreshAction lightningAction = new NowcastRefreshAction(this, 10);
                CallbackObserver lightningObserver = new CallbackObserver(lightningAction, onError, onComplete);
                lightningStream.subscribe(lightningObserver);
                disposables2.add(lightningObserver);
                DisposableBag disposables3 = viewDisposables;
                RxStream cameraStream = cameraLayerEvents.observeOn(MainThreadScheduler.get());
                NowcastRefreshAction cameraAction = new NowcastRefreshAction(this, 11);
                CallbackObserver cameraObserver = new CallbackObserver(cameraAction, onError, onComplete);
                cameraStream.subscribe(cameraObserver);
                disposables3.add(cameraObserver);
                DisposableBag disposables4 = viewDisposables;
                RxStream timeStream = timeIndexEvents.observeOn(MainThreadScheduler.get());
                NowcastRefreshAction timeAction = new NowcastRefreshAction(this, 12);
                CallbackObserver timeObserver = new CallbackObserver(timeAction, onError, onComplete);
                timeStream.subscribe(timeObserver);
                disposables4.add(timeObserver);
                DisposableBag disposables5 = viewDisposables;
                RxStream recenterStream = recenterEvents.observeOn(MainThreadScheduler.get());
                NowcastRefreshAction recenterAction = new NowcastRefreshAction(this, 1);
                CallbackObserver recenterObserver = new CallbackObserver(recenterAction, onError, onComplete);
                recenterStream.subscribe(recenterObserver);
                disposables5.add(recenterObserver);
                registerMapCallbacks(this);
                return;
            }
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Stores the map, limits zoom to 7 through 15 and animates the camera to the default bounds
     * with 10 dp of padding. It builds the two marker factories and sets the marker adapter, the
     * camera limits and the tap listener. An exception here is swallowed and can leave map set
     * while later fields are still null.
     */
    @Override
    public final void onMapReady(MapLayerManager mapLayerManager) {
        super.onMapReady(mapLayerManager);
        try {
            this.map = mapLayerManager;
            mapLayerManager.setMinZoom(7.0);
            this.map.setMaxZoom(15.0);
            CoordinateBounds bounds = new CoordinateBounds(MapDefaults.SOUTH_WEST, MapDefaults.NORTH_EAST);
            int padding = (int) DisplayUtils.dpToPx(appContext, 10.0f);
            CameraMove cameraMove = new CameraMove();
            cameraMove.zoom = -1.0;
            cameraMove.bounds = bounds;
            cameraMove.padding = padding;
            mapLayerManager.animateCamera(cameraMove);
            MarkerCollection markerCollection = new MarkerCollection(mapLayerManager);
            this.rainClusterManager = new MarkerFactory(markerCollection);
            // Both factories share one MarkerCollection over the same map.
            this.lightningClusterManager = new MarkerFactory(markerCollection);
            this.rainClusterManager.renderer = new MarkerIconRenderer(getHostContext());
            // Only the lightning factory sends clicks to onMarkerClick, and only the rain factory
            // gets an icon renderer.
            this.lightningClusterManager.clickListener = this;
            mapLayerManager.markerAdapter = new NowcastMarkerAdapter();
            // Camera limits: the configured corners pushed 10 km further out
            CoordinateBounds cameraLimits = mapLayerManager.cameraLimits = new CoordinateBounds(GeoMath.offset(MapConstants.BOUNDS_SOUTH_WEST, 10000.0d, 225.0d), GeoMath.offset(MapConstants.BOUNDS_NORTH_EAST, 10000.0d, 45.0d));
            // Pushes the new limits to whatever is subscribed to cameraLimitUpdates.
            mapLayerManager.cameraLimitUpdates.onNext(cameraLimits);
            mapLayerManager.tapListener = this;
        } catch (Exception e) {
        }
    }

    /**
     * A tap is selected only if it falls inside boundsChecker's area and no suppression is
     * pending. The flag is cleared after every tap, so one suppression covers exactly one tap.
     */
    @Override
    public final void onMapTap(LatLng latLng) {
        MyLatLng myLatLng = new MyLatLng(latLng);
        if (this.boundsChecker.contains(myLatLng) && !this.suppressNextTap) {
            showLocationStar(latLng);
            // Publishes the tapped point through NowcastActivity's selectedLocation stream.
            NowcastActivity.selectedLocation.onNext(myLatLng);
        }
        this.suppressNextTap = false;
    }
}
