/*
 * A map screen fragment that wires view models, static map event signals and reactive loaders
 * together. onViewCreated fetches one view model scoped to the fragment and three scoped to the
 * activity, observes region and station LiveData, and subscribes main-thread consumers to eight
 * static signals. onMapReady then limits zoom and bounds, creates the renderers, centres the
 * camera and marks the map ready. refreshOverlays clears the renderers and combines station,
 * warning and regional loaders into one subscription kept in compositeDisposable. The renderers
 * are null until onMapReady, and several calls that use them sit in try blocks that swallow
 * exceptions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class MapFragment extends BaseFragment implements MapMarkerClickListener {

    // Observables
    public static final Logger2 cameraMoveSignal = new Logger2();
    /**
     * Being static, these signals outlive any one fragment instance; onViewCreated subscribes to
     * each of them, including cameraMoveSignal, and keeps each subscription in viewDisposables.
     */
    public static final Logger2 zoomChangeSignal = new Logger2();
    public static final Logger2 markerTapSignal = new Logger2();
    public static final Logger2 polylineTapSignal = new Logger2();
    public static final Logger2 polygonTapSignal = new Logger2();
    public static final Logger2 infoWindowSignal = new Logger2();
    public static final Logger2 dragSignal = new Logger2();
    public static final Logger2 mapLoadSignal = new Logger2();

    /**
     * Holds the subscriptions made by refreshOverlays, apart from the signal subscriptions in
     * viewDisposables.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * These four view models are set in onViewCreated; any lookup after one whose class name comes
     * back null stays unset.
     */
    public WeatherViewModel weatherViewModel;
    public GisViewModel layerViewModel;
    public ViewModelHolder overlayViewModel;
    public TcTrackViewModel settingsViewModel;

    /**
     * Point, line and polygon renderers created in onMapReady; refreshOverlays clears these three.
     */
    public MarkerFactory pointRenderer;
    public EntryCollector lineRenderer;
    public ItemDelegate polygonRenderer;

    /**
     * Further renderers created on the same point and line hosts as the three above.
     */
    public MarkerFactory markerRenderer;
    public EntryCollector markerLineRenderer;
    public EntryCollector overlayRenderer;

    public MapFragment() {
        super(9);
    }

    /**
     * Builds a stream that runs a BackgroundTask for the region on the IO scheduler and passes
     * each result, with the coordinates and region, to a ForecastConsumer on the main thread, then
     * returns it wrapped in an ObservableCreator.
     */
    public final ObservableCreator loadForecast(LatLng coordinates, String region) {
        BackgroundTask task = new BackgroundTask(25, this, region);
        ReactiveStream source = new ReactiveStreamCreate(task, 1)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ForecastConsumer(this, coordinates, region, 17));
        return new ObservableCreator(source, 3);
    }

    /**
     * Removes the current polygons, then builds a stream that runs a MultiTaskRunner for the
     * region on IO and hands results to a MapFragmentConsumer on the main thread. The caller
     * subscribes to or combines the returned wrapper, as refreshOverlays does.
     */
    public final ObservableCreator loadRegionalData(String region) {
        try {
            polygonRenderer.clear();
        } catch (Exception e) {
            // could throw NPE on startup
        }
        ReactiveStream source = new Observable2(
                new MultiTaskRunner(region, 17, this),
                0
        )
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MapFragmentConsumer(this, 0));
        return new ObservableCreator(source, 3);
    }

    /**
     * Reads the current camera zoom on the calling thread and passes that value to a ZoomTask run
     * on IO. Without a map it returns a wrapper around EmptySource, so callers get a composable
     * result either way.
     */
    public final ObservableCreator loadZoomData() {
        final MapLayerManager map = this.mapPresenter;
        if(map == null) {
            return new ObservableCreator(EmptySource.INSTANCE, 3);
        }
        final double current_zoom = map.getCameraPosition().zoom;
        ReactiveStream zoomSource =
                new Observable2(
                        new ZoomTask(this, current_zoom),
                        0
                )
                        .subscribeOn(SchedulerProvider.IO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new MapFragmentConsumer(this,  3));
        return new ObservableCreator(
                zoomSource,
                3
        );
    }

    /**
     * Combines the passed overlays (which may be null) with a station-and-warning source when
     * local weather is enabled and with a regional source when the layer view model is not
     * enabled, then subscribes once. For example, with overlays null, local weather on and layers
     * off, the subscription is to CombinedObservable(stationsAndWarnings, itemOverlays). Without a
     * map nothing happens; with a map but an empty region the renderers are still cleared and
     * nothing is loaded.
     */
    public final void refreshOverlays(CompletableTask overlays) {
        try {
            if (mapPresenter != null) {
                // Clean up
                pointRenderer.clear();
                lineRenderer.clear();
                polygonRenderer.clear();
                final String region = settingsViewModel.getRegion();
                if (StringUtils.isNotEmpty(region)) {
                    // Station and Warning view
                    if(settingsViewModel.isLocalWeatherEnabled()) {
                        CompletableTask stationsAndWarnings = buildCombinedSource(region);
                        overlays = (overlays != null) ? new CombinedObservable(overlays, stationsAndWarnings, 0) : stationsAndWarnings;
                    }
                    if(!layerViewModel.isEnabled()) {
                        CompletableTask itemOverlays = loadRegionalData(region);
                        overlays = (overlays != null) ? new CombinedObservable(overlays, itemOverlays, 0) : itemOverlays;
                    }
                    if(overlays != null) {
                        // Both scheduler hops target the main thread; the loaders inside move
                        // their own work to IO themselves.
                        this.compositeDisposable.add(
                                overlays
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe()
                        );
                    }
                }
            }
        } catch (Exception e) {
            // swallow NPEs
        }
    }

    /**
     * Runs after super.onCreate, so these two values replace whatever the base class set there.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pendingInit = false;
        this.initialized = true;
    }

    /**
     * Reads the station list, region coordinates, cached zoom list and language on the calling
     * thread, replacing null LiveData values with empty collections. It then joins a loading step
     * started on the main thread, the BackgroundCallable run on IO whose results a MultiTaskRunner
     * handles on the main thread with the same cached list, and a final MapFragmentConsumer step
     * into one CombinedObservable.
     */
    public final CombinedObservable buildCombinedSource(String region) {
        final List stations = layerViewModel.getStations();
        final HashMap regionData = (HashMap) layerViewModel.regionData.getValue();
        // A null value becomes an empty map, so the callable always receives a map.
        final HashMap coordinatesMap = regionData == null ? new HashMap<>() : regionData;
        final List storedZoom = (List) overlayViewModel.store.getValue();
        final List cachedZoom = storedZoom == null ? new LinkedList<>() : storedZoom;
        final String language = preferences.getLanguage();
        final CompletableTask loading = new ObservableCreator(new MapFragmentConsumer(this, 1), 2)
                .subscribeOn(AndroidSchedulers.mainThread());
        // Work after the loading step continues on the IO scheduler.
        final CompletableChain loadingOnIo = loading.observeOn(SchedulerProvider.IO);
        final ReactiveStream task =
                new ReactiveStreamCreate(
                        new BackgroundCallable(
                                this, stations, coordinatesMap, region, cachedZoom,
                                language),
                        1
                )
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        new MultiTaskRunner(
                                18,
                                this,
                                cachedZoom
                        )
                );
        // The loading step and the background task are joined into one chain whose results are
        // observed on the main thread.
        final CompletableChain combined = new CombinedObservable(
                loadingOnIo,
                new ObservableCreator(
                        task,
                        3
                ),
                0)
                .observeOn(AndroidSchedulers.mainThread());
        return new CombinedObservable(
                combined,
                new MapFragmentConsumer(this, 2),
                1
        );
    }

    /**
     * Moves the camera to the tapped marker's position, shows its info window and always returns
     * true.
     */
    @Override
    public final boolean onMarkerClick(Marker2 marker) {
        final LatLng point = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        try {
            if (mapPresenter != null) {
                mapPresenter.moveCamera(CameraUpdates.newLatLng(point));
            }
        } catch (Exception e) {
            // Swallow
        }
        // The info window is shown even when there is no map or the camera move threw.
        marker.showInfoWindow();
        return true;
    }

    /**
     * Fetches ViewModelHolder from the fragment's own store, and the weather, settings and layer
     * view models from the activity's store, so those three are shared with other fragments of the
     * same activity. A null class name logs an error and returns, leaving the later view models
     * unset and no LiveData or signal subscribed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewModelProviderImpl fragmentProvider = new ViewModelProviderImpl(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        final ClassInfo holderClass = ClassUtils.of(ViewModelHolder.class);
        final String holderName = holderClass.getQualifiedName();
        if (holderName == null) {
            Logger.error("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key matches the ViewModelProvider default key, so this returns the same instance the
        // standard provider gives for this class in this store.
        overlayViewModel = (ViewModelHolder) fragmentProvider.getViewModel(holderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(holderName));

        final FragmentActivity activity = requireActivity();

        final ViewModelStore weatherStore = activity.getViewModelStore();
        final ViewModelProviderFactory weatherFactory = activity.getDefaultViewModelProviderFactory();
        // Each lookup reads the activity's store and factory again; all three resolve to the same
        // activity store.
        final CreationExtras weatherExtras = CoreHelpers.createExtras(activity, weatherStore, weatherFactory);
        final ViewModelProviderImpl weatherProvider = new ViewModelProviderImpl(weatherStore, weatherFactory, weatherExtras);
        final ClassInfo weatherClass = ClassUtils.of(WeatherViewModel.class);
        final String weatherName = weatherClass.getQualifiedName();
        if (weatherName == null) {
            Logger.error("Local and anonymous classes can not be ViewModels");
            return;
        }
        weatherViewModel = (WeatherViewModel) weatherProvider.getViewModel(weatherClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weatherName));

        final ViewModelStore settingsStore = activity.getViewModelStore();
        final ViewModelProviderFactory settingsFactory = activity.getDefaultViewModelProviderFactory();
        final CreationExtras settingsExtras = CoreHelpers.createExtras(activity, settingsStore, settingsFactory);
        final ViewModelProviderImpl settingsProvider = new ViewModelProviderImpl(settingsStore, settingsFactory, settingsExtras);
        final ClassInfo settingsClass = ClassUtils.of(TcTrackViewModel.class);
        final String settingsName = settingsClass.getQualifiedName();
        if (settingsName == null) {
            Logger.error("Local and anonymous classes can not be ViewModels");
            return;
        }
        settingsViewModel = (TcTrackViewModel) settingsProvider.getViewModel(settingsClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(settingsName));

        final ViewModelStore layerStore = activity.getViewModelStore();
        final ViewModelProviderFactory layerFactory = activity.getDefaultViewModelProviderFactory();
        final CreationExtras layerExtras = CoreHelpers.createExtras(activity, layerStore, layerFactory);
        final ViewModelProviderImpl layerProvider = new ViewModelProviderImpl(layerStore, layerFactory, layerExtras);
        final ClassInfo layerClass = ClassUtils.of(GisViewModel.class);
        final String layerName = layerClass.getQualifiedName();
        if (layerName == null) {
            Logger.error("Local and anonymous classes can not be ViewModels");
            return;
        }
        layerViewModel = (GisViewModel) layerProvider.getViewModel(layerClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(layerName));

        // Both observers are bound to the view lifecycle owner, so region and station updates stop
        // when the view is destroyed.
        settingsViewModel.regionLiveData.observe(getViewLifecycleOwner(), new MapFragmentObserver(this, 0));
        settingsViewModel.stationLiveData.observe(getViewLifecycleOwner(), new MapFragmentObserver(this, 2));
        // Fire observable
        ReactiveStream cameraMoves = cameraMoveSignal.subscribeOn(AndroidSchedulers.mainThread());
        // Each CallbackObserver takes the consumer for values, ON_ERROR_MISSING for errors and
        // EMPTY_ACTION for completion, and is added to viewDisposables with the others.
        CallbackObserver cameraMoveObserver = new CallbackObserver(new MapFragmentConsumer(this, 5), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        cameraMoves.subscribe(cameraMoveObserver);
        this.viewDisposables.add(cameraMoveObserver);
        ReactiveStream zoomChanges = zoomChangeSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver zoomChangeObserver = new CallbackObserver(new MapFragmentConsumer(this, 6), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        zoomChanges.subscribe(zoomChangeObserver);
        this.viewDisposables.add(zoomChangeObserver);
        ReactiveStream markerTaps = markerTapSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver markerTapObserver = new CallbackObserver(new MapFragmentConsumer(this, 7), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        markerTaps.subscribe(markerTapObserver);
        this.viewDisposables.add(markerTapObserver);
        ReactiveStream polylineTaps = polylineTapSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver polylineTapObserver = new CallbackObserver(new MapFragmentConsumer(this, 8), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        polylineTaps.subscribe(polylineTapObserver);
        this.viewDisposables.add(polylineTapObserver);
        ReactiveStream polygonTaps = polygonTapSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver polygonTapObserver = new CallbackObserver(new MapFragmentConsumer(this, 9), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        polygonTaps.subscribe(polygonTapObserver);
        this.viewDisposables.add(polygonTapObserver);
        ReactiveStream infoWindows = infoWindowSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver infoWindowObserver = new CallbackObserver(new MapFragmentConsumer(this, 10), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        infoWindows.subscribe(infoWindowObserver);
        this.viewDisposables.add(infoWindowObserver);
        ReactiveStream drags = dragSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver dragObserver = new CallbackObserver(new MapFragmentConsumer(this, 11), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        drags.subscribe(dragObserver);
        this.viewDisposables.add(dragObserver);
        ReactiveStream mapLoads = mapLoadSignal.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver mapLoadObserver = new CallbackObserver(new MapFragmentConsumer(this, 12), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        mapLoads.subscribe(mapLoadObserver);
        this.viewDisposables.add(mapLoadObserver);
        // Called only after all eight signal subscriptions are in place.
        registerMapCallbacks(this);
    }

    /**
     * Limits zoom to the range 4 to 8, builds the renderers on three shared hosts, fixes the
     * bounds, routes point marker clicks to this fragment, animates the camera to a fixed centre
     * at zoom 5 and finally sets mapReadyState to true.
     */
    @Override
    public final void onMapReady(MapLayerManager host) {
        super.onMapReady(host);
        host.setMinZoom(4.0d);
        host.setMaxZoom(8.0d);
        final MarkerMapHost pointBase = new MarkerMapHost(host);
        final MarkerOverlayEntry lineBase = new MarkerOverlayEntry(host);
        final ItemMapHost polygonBase = new ItemMapHost(host);
        pointRenderer = new MarkerFactory(pointBase);
        lineRenderer = new EntryCollector(lineBase);
        polygonRenderer = new ItemDelegate(polygonBase);
        // markerRenderer shares pointBase with pointRenderer, and both extra line renderers share
        // lineBase with lineRenderer, so every renderer draws through one of these three hosts.
        markerRenderer = new MarkerFactory(pointBase);
        markerLineRenderer = new EntryCollector(lineBase);
        overlayRenderer = new EntryCollector(lineBase);
        // Set bounds
        final LatLngBounds boundsRect = host.bounds = new LatLngBounds(
                new LatLng(7.0D, 100.0D), // southwest
                new LatLng(36.0D, 140.0D) // northeast
        );
        // The new bounds (latitude 7 to 36, longitude 100 to 140) are also pushed to boundsChanges
        // for its subscribers.
        host.boundsChanges.onNext(boundsRect);
        // Marker callbacks
        pointRenderer.clickListener = this;
        // Only pointRenderer receives this fragment as click listener; markerRenderer gets none
        // here.
        final LatLng center = MapFragment2.HONG_KONG_CENTER;
        try {
            if (mapPresenter != null) {
                // Zoom 5.0 lies inside the 4 to 8 range set above.
                mapPresenter.animateCamera(
                        new CameraUpdate(
                                center,
                                5.0d
                        )
                );
            }
        } catch(Exception e) {
            // Swallow exceptions here
        }
        // Set last, so observers of mapReadyState see the renderers and bounds already in place.
        layerViewModel.mapReadyState.setValue(Boolean.TRUE);
    }
}
