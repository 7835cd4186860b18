package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

public class WeatherMapFragment3 extends WeatherFragmentBase implements MapReadyCallback {
	/**
	 * The streams are static, so every instance that creates a view subscribes to the same five
	 * streams.
	 */
	public static final Logger2 TOGGLE_SUBJECT_1;
	public static final Logger2 TOGGLE_SUBJECT_2;
	public static final Logger2 TOGGLE_SUBJECT_3;
	public static final Logger2 TOGGLE_SUBJECT_4;
	public static final Logger2 TOGGLE_SUBJECT_5;
	public static final LatLng HONG_KONG_CENTER;
	public AnalyticsLogger analytics;
	public MapLayerManager mapController;
	public boolean useAltBounds;
	public LatLngBounds currentBounds;
	public LatLngBounds defaultBounds;
	public DisposableGroup destroyViewDisposables;
	public DisposableGroup destroyDisposables;
	public Marker2 hongKongMarker;
	public DisposableGroup pauseDisposables;
	public DisposableGroup viewDisposables;
	public DisposableGroup stopDisposables;
	public DisposableGroup detachDisposables;
	public LocalizedStrings prefs;
	public Context context;

	/**
	 * Synchronized, so concurrent calls cannot both add a marker, and any existing marker is
	 * removed first, which leaves at most one. Before the map is ready it does nothing, and any
	 * error is swallowed.
	 */
	public final synchronized void updateBaseMarker(boolean shouldAdd) {
		try {
			if (mapController != null) {
				if (hongKongMarker != null) {
					hongKongMarker.remove();
					hongKongMarker=null;
				}
				if (shouldAdd) {
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position = (HONG_KONG_CENTER);
					markerOptions.title = (getString(R.string.base_hong_kong));
					// Anchor fractions are half the icon's width and zero of its height.
					markerOptions.anchorU = 0.5f;
					markerOptions.anchorV = 0.0f;
					BitmapDescriptor icon = new BitmapDescriptor();
					icon.resourceId = R.drawable.maps_marker_dot;
					markerOptions.icon = icon;
					hongKongMarker=mapController.addMarker(markerOptions);
				}
			}
		} catch (final Exception ex) {
		}
	}
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		this.context = context;
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every group is created here, so the view, pause and stop callbacks depend on onCreate
		// having run first.
		detachDisposables = new DisposableGroup();
		destroyDisposables = new DisposableGroup();
		viewDisposables = new DisposableGroup();
		pauseDisposables = new DisposableGroup();
		stopDisposables = new DisposableGroup();
		destroyViewDisposables = new DisposableGroup();
	}
	@Override
	public void onDestroy() {
		// Unlike the other callbacks, onDestroy calls dispose instead of clear on its group.
		destroyDisposables.dispose();
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
		destroyViewDisposables.clear();
		viewDisposables.clear();
		super.onDestroyView();
	}
	@Override
	public final void onDetach() {
		detachDisposables.clear();
		super.onDetach();
	}
	@Override
	public final void onPause() {
		pauseDisposables.clear();
		super.onPause();
	}
	@Override
	public void onStop() {
		stopDisposables.clear();
		super.onStop();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each of the five subscriptions observes on the main thread, gets a MapEventHandler with
		// its own index from 0 to 4, and joins viewDisposables, which onDestroyView clears.
		DisposableGroup viewDisposables = this.viewDisposables;
		RxObservable observable = TOGGLE_SUBJECT_1.observeOn(UiSchedulers.mainThread());
		CallbackObserver disposableSubscriber = new CallbackObserver(new MapEventHandler((WeatherMapFragment3)this, 0), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
		observable.subscribe(disposableSubscriber);
		viewDisposables.add(disposableSubscriber);
		viewDisposables = this.viewDisposables;
		observable = TOGGLE_SUBJECT_2.observeOn(UiSchedulers.mainThread());
		disposableSubscriber = new CallbackObserver(new MapEventHandler((WeatherMapFragment3)this, 1), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
		observable.subscribe(disposableSubscriber);
		viewDisposables.add(disposableSubscriber);
		viewDisposables = this.viewDisposables;
		observable = TOGGLE_SUBJECT_3.observeOn(UiSchedulers.mainThread());
		disposableSubscriber = new CallbackObserver(new MapEventHandler((WeatherMapFragment3)this, 2), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
		observable.subscribe(disposableSubscriber);
		viewDisposables.add(disposableSubscriber);
		viewDisposables = this.viewDisposables;
		observable = TOGGLE_SUBJECT_4.observeOn(UiSchedulers.mainThread());
		disposableSubscriber = new CallbackObserver(new MapEventHandler((WeatherMapFragment3)this, 3), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
		observable.subscribe(disposableSubscriber);
		viewDisposables.add(disposableSubscriber);
		viewDisposables = this.viewDisposables;
		observable = TOGGLE_SUBJECT_5.observeOn(UiSchedulers.mainThread());
		disposableSubscriber = new CallbackObserver(new MapEventHandler((WeatherMapFragment3)this, 4), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
		observable.subscribe(disposableSubscriber);
		viewDisposables.add(disposableSubscriber);
	}

	@Override
	public void onMapReady(final MapLayerManager mapLayerManager) {
		// The controller is stored before anything else, so updateBaseMarker works from this point
		// on.
		mapController=mapLayerManager;
		mapLayerManager.createTouchListener();
		mapController.createTouchListener();
		mapController.createTouchListener();
		mapController.createTouchListener();
		mapController.mapListener = this;
		// With showHongKongBounds set, both bounds become the inner box. useAltBounds then
		// replaces only the camera target with a wider box. With both flags set, the published
		// default stays the inner box (latitude 22.215 to 22.51) while the camera frames 22.142 to
		// 22.681.
		if (showHongKongBounds) {defaultBounds=currentBounds=new LatLngBounds(new LatLng(22.215,113.852),new LatLng(22.51,114.394));}
		if (useAltBounds) {currentBounds=new LatLngBounds(new LatLng(22.142,113.793),new LatLng(22.681,114.454));}
		// The default bounds are written to the controller and pushed to its boundsUpdates stream.
		if (defaultBounds != null) {
			LatLngBounds bounds = defaultBounds;
			mapLayerManager.boundsRect = bounds;
			mapLayerManager.boundsUpdates.onNext(bounds);
		}
		LatLngBounds targetBounds = currentBounds;
		if (targetBounds != null) {
			// The camera moves only when a context and a controller exist; any exception skips the
			// move.
			try {
				if (context != null) {
					MapLayerManager controller = mapController;
					if (controller != null) {
						int height;
						MapTextLabel basemapOverlay = controller.basemapOverlay;
						String baseMapCopyright = controller.copyrightText;
						if (baseMapCopyright == null) {
							baseMapCopyright = "";
						}
						// Measures the copyright text so the camera leaves room for it
						synchronized (basemapOverlay.bounds) {
							basemapOverlay.textPaint.getTextBounds(baseMapCopyright, 0, baseMapCopyright.length(), basemapOverlay.bounds);
							// Clamped at zero, so the padding can never be negative.
							height=Math.max(basemapOverlay.bounds.height(), 0);
						}
						CameraBoundsUpdate cameraUpdate = new CameraBoundsUpdate();
						cameraUpdate.zoom = -1.0;
						cameraUpdate.bounds = targetBounds;
						cameraUpdate.padding = height;
						mapController.animateCamera(cameraUpdate);
						return;
					}
				}
			} catch (final Exception ex) {
			}
		}
	}
	static {
		// Coordinate used for the base marker.
		HONG_KONG_CENTER = new LatLng(22.302288, 114.174146);
		TOGGLE_SUBJECT_1 = new Logger2();
		TOGGLE_SUBJECT_2 = new Logger2();
		TOGGLE_SUBJECT_3 = new Logger2();
		TOGGLE_SUBJECT_4 = new Logger2();
		TOGGLE_SUBJECT_5 = new Logger2();
	}
	public WeatherMapFragment3() {
		super();
		// Both base-class features are switched off for this fragment.
		autoRefresh = false;
		autoLocate = false;
	}
}
