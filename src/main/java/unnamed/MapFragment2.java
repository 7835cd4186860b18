/*
 * Fragment that hosts a map view, builds a MapLayerManager once the view exists and hands it out
 * through getMapAsync, queuing requests that arrive earlier. On attach it injects its own
 * dependencies, wrapping the base context in a HiltContextWrapper and pulling services from the
 * application and activity components. onViewCreated subscribes the manager to debounced camera,
 * touch and rectangle streams and keeps those subscriptions in the manager's circleFactory.
 * onDestroyView disposes them and releases overlays, listeners and pooled view holders. Order
 * matters: mapBinding is set in onCreateView and mapPresenter in onViewCreated, and onPause,
 * onStop and onDestroyView read both without null checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public class MapFragment2 extends BaseFragment2 {

    /**
     * Fixed coordinates exposed as public constants: a centre point, followed by the southwest and
     * northeast corners of a bounding box.
     */
    public static final LatLng HONG_KONG_CENTER = new LatLng(
            22.302249908447266, 114.17414855957031
    );

    public static final LatLng SOUTHWEST_BOUNDS = new LatLng(
            22.1519, 113.8335
    );

    public static final LatLng NORTHEAST_BOUNDS = new LatLng(
            22.5729, 114.4128
    );

    /**
     * Both flags go into the MapLayerManager constructor in onViewCreated, so they only take
     * effect if set before the view is created.
     */
    public boolean showMyLocation;
    public boolean useCurrentLocation;
    public MapLayoutBinding mapBinding;
    public MapLayerManager mapPresenter;

    /**
     * The wrapper is created once by ensureComponentContext and returned by getContext. The
     * availability result is recorded at the same moment, and isInjected keeps injection to a
     * single run.
     */
    public HiltContextWrapper componentContext;
    public boolean isGooglePlayAvailable = false;
    public boolean isInjected = false;

    /**
     * Holds callbacks that getMapAsync received before the manager existed, for onViewCreated to
     * run. Being a HashSet, it drops a callback added twice and gives no run order.
     */
    public final HashSet pendingCallbacks = new HashSet();

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the availability flag is still
        // false; otherwise it returns the wrapper, creating it if needed, in place of the plain
        // context.
        if (super.getContext() == null && !isGooglePlayAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    // Runs the callback now if the map is ready, otherwise once the view is created
    public final synchronized void getMapAsync(MapReadyCallback callback) {
        MapLayerManager mapPresenter = this.mapPresenter;
        if (mapPresenter != null) {
            callback.onReady(mapPresenter);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    @Override
    public void injectDependencies() {
        // Both onAttach overloads call this method, and the flag keeps the component lookups to
        // the first call.
        if(!isInjected) {
            isInjected = true;
            // The entry point is cast to the holder that exposes both components: the application
            // component for most services and the activity component for the disposables.
            ComponentHolder stack = (ComponentHolder) (MapFragmentInjector) this.getEntryPoint();
            ApplicationComponent appComponent = stack.appComponent;
            settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
            localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
            homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
            httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
            disposables = (CompositeDisposable) stack.activityComponent.disposablesProvider.get();
            idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
            settingsRepository = (SettingsRepository) appComponent.provideSettingsRepositoryProvider.get();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new HiltContextWrapper(base, this);
            // The availability check runs only when the wrapper is first created, so every later
            // call reuses that first result.
            isGooglePlayAvailable = Check.isGooglePlayAvailable(super.getContext());
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean areEqual = true;
        // If an earlier attach already made a wrapper, its unwrapped base must be this same
        // activity, or checkArgument fails with the message below.
        if (componentContext != null) {
            Object componentContext = HiltComponentManager.unwrapContext(this.componentContext);
            if(!(componentContext == activity)) {
                areEqual = false;
            }
        }
        StringUtils3.checkArgument(areEqual, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState
    ) {
        int binding = MapLayoutBinding.ID_NONE;
        DataBinderMapperImpl mapper = DataBindingInflater.binderMapper;
        // Inflates maps_layout without attaching it to the parent; the binding is kept so the
        // later lifecycle methods can reach mapView.
        this.mapBinding = (MapLayoutBinding) BaseViewHolder.inflate(
                layoutInflater, R.layout.maps_layout, viewGroup, false, null
        );
        return this.mapBinding.root;
    }

    @Override
    public void onDestroyView() {
        MapLayerManager mPresenter = this.mapPresenter;
        // Clears the manager's pending requests and disposes the three subscriptions that
        // onViewCreated added to circleFactory, before the view is torn down.
        mPresenter.pendingRequests.clear();
        mPresenter.circleFactory.clear();
        MapView mapView = this.mapBinding.mapView;
        MapTileLoader tileLoader = mapView.tileLoader;
        if (tileLoader != null) {
            // Hands a permit back to the tile loader's semaphore, if there is one, so a thread
            // waiting to acquire can proceed; any exception is swallowed so teardown carries on.
            try {
                Semaphore semaphore = (Semaphore) tileLoader.semaphore;
                if (semaphore != null) {
                    semaphore.release();
                }
            } catch (Exception ignored) {}
        }
        // The radar overlay is detached separately first. Then every overlay from the iterator
        // gets onDetach, and only then is the manager cleared.
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        RadarTilesOverlay radarTilesOverlay = overlayManager.radarTilesOverlay;
        if (radarTilesOverlay != null) {
            radarTilesOverlay.onDetach(mapView);
        }
        OverlayIterator it = (OverlayIterator) new OverlayIterable(overlayManager, 0).iterator();
        while(it.hasNext()) {
            MapOverlay next = (MapOverlay) it.next();
            next.onDetach(mapView);
        }
        overlayManager.clear();
        // Disposes gesture handling, clears the click listener's target and nulls both listeners,
        // so the view drops its references to these objects.
        mapView.gestureHandler.dispose();
        ObservatoryHandler clickListener = mapView.clickListener;
        if (clickListener != null) {
            clickListener.target = null;
        }
        clickListener = null;
        mapView.clickListener = clickListener;
        mapView.mapListener = null;
        ViewHolderRegistry viewPool = mapView.viewPool;
        HashSet overlays = viewPool.holders;
        // Holds the set's lock while each holder is detached, its view's tag cleared and its view
        // and map references dropped, then empties the set. The four single holder slots are
        // cleared afterwards.
        synchronized (overlays) {
            Iterator itr = overlays.iterator();
            while (itr.hasNext()) {
                MapOverlay2 holder = (MapOverlay2) itr.next();
                holder.detach();
                View view = holder.view;
                if (view != null) {
                    view.setTag(null);
                }
                holder.view = null;
                holder.mapView = null;
            }
            viewPool.holders.clear();
        }
        viewPool.firstHolder = null;
        viewPool.secondHolder = null;
        viewPool.thirdHolder = null;
        viewPool.fourthHolder = null;
        mapView.overlays.clear();
        // The base class teardown runs only after the map view has been fully released.
        super.onDestroyView();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a HiltContextWrapper built from it and this fragment, so views
        // inflated here see the wrapped context.
        return superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
    }

    @Override
    public void onPause() {
        MapView mapView = this.mapBinding.mapView;
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        RadarTilesOverlay radarTilesOverlay = overlayManager.radarTilesOverlay;
        // Walks every overlay, but only calls getClass on each before handing off to
        // super.onPause.
        OverlayIterator overlayIt = (OverlayIterator) new OverlayIterable(overlayManager, 0).iterator();
        while(overlayIt.hasNext()) {
            MapOverlay next = (MapOverlay) overlayIt.next();
            next.getClass();
        }
        super.onPause();
        return;
    }

    @Override
    public final void onStop() {
        MapView mapView = this.mapBinding.mapView;
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        RadarTilesOverlay radarTilesOverlay = overlayManager.radarTilesOverlay;
        OverlayIterator overlayIt = (OverlayIterator) new OverlayIterable(overlayManager, 0).iterator();
        while(overlayIt.hasNext()) {
            MapOverlay next = (MapOverlay) overlayIt.next();
            next.getClass();
        }
        BaseFragment2 superInstance = this;
        superInstance.called = true;
        return;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapView mapView = this.mapBinding.mapView;
        // The manager is created only here, once the view exists; until then getMapAsync queues
        // its callbacks.
        this.mapPresenter = new MapLayerManager(
                this, mapView, this.showMyLocation, this.useCurrentLocation
        );
        MapLayerManager mPresenter = this.mapPresenter;
        MapView mView = mPresenter.mapView;
        Observable cameraMoving = mView.cameraIdleObservable;
        Scheduler scheduler = IoScheduler.INSTANCE;
        // Each stream is debounced by 100 ms on the I/O scheduler, so only the last event of a
        // burst gets through. It is then delivered on the main thread to a PresenterCallback built
        // with the manager and its own code, 8, 0 or 1.
        Observable debounce = cameraMoving.debounce(100L, scheduler);
        Observable cameraChangeObservable = debounce.observeOn(AndroidSchedulers.mainThread());
        PresenterCallback onNext = new PresenterCallback(mPresenter, 8);
        ErrorAction empty = RxFunctions.ON_ERROR;
        CompleteHandler complete = RxFunctions.ON_COMPLETE;
        ConsumerObserver observer = new ConsumerObserver(onNext, empty, complete);
        // Each observer is added to circleFactory, so clearing that container in onDestroyView
        // disposes all three subscriptions.
        cameraChangeObservable.subscribe(observer);
        CompositeDisposable circleFactory = mPresenter.circleFactory;
        circleFactory.add(observer);
        // The touch stream is subscribed on the main thread before debouncing, unlike the other
        // two streams.
        Observable touchObservable = mView.touchObservable.subscribeOn(AndroidSchedulers.mainThread())
                .debounce(100L, scheduler).observeOn(AndroidSchedulers.mainThread());
        PresenterCallback onNext2 = new PresenterCallback(mPresenter, 0);
        ConsumerObserver observer2 = new ConsumerObserver(onNext2, empty, complete);
        touchObservable.subscribe(observer2);
        circleFactory.add(observer2);
        Observable rectangleRx = mPresenter.rectangleFactory.debounce(100L, scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        PresenterCallback onNext3 = new PresenterCallback(mPresenter, 1);
        ConsumerObserver observer3 = new ConsumerObserver(onNext3, empty, complete);
        rectangleRx.subscribe(observer3);
        circleFactory.add(observer3);
        this.mapPresenter.createTouchListener();
        this.mapPresenter.createTouchListener();
        this.mapPresenter.createTouchListener();
        this.mapPresenter.createTouchListener();
        // Runs every callback queued by getMapAsync, passing it the new manager.
        HashSet callbacks = this.pendingCallbacks;
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            MapReadyCallback cbk = (MapReadyCallback) it.next();
            cbk.onReady(this.mapPresenter);
        }
    }
}
