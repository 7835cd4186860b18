package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONObject;

public final class MapLayerManager {
    public MapTapListener mapTapListener;
    public MapLongPressListener mapLongPressListener;
    public PolylineClickListener polylineClickListener;
    public PolygonClickListener polygonClickListener;
    public WeatherMapFragment3 weatherMapFragment;
    public InfoWindowController infoWindowController;
    public MapInfoWindowAdapter infoWindowAdapter;
    public MarkerEventListener markerEventListener;
    public LatLngBounds bounds;
    public final Context context;
    public final MapView mapView;
    /**
     * findOverlay searches this set in insertion order, and a later match replaces an earlier one.
     */
    public final LinkedHashSet overlayItems;
    public final MapTouchHandler touchHandler;
    public final DisposableBag disposables;
    public final MapLogger logger;
    public final ClickListenerHolder clickListenerHolder;
    public final String copyrightText;
    /**
     * The constructor fixes the zoom range: 8 to 17 for the lands map and 0 to 15 for OSM.
     * setMinZoom and setMaxZoom clamp requests to this range.
     */
    public final int minZoom;
    public final int maxZoom;
    /**
     * This is the base-map tile source. Every extra RadarTileProvider and TileOverlay built later
     * is also constructed with it before any replacement source is set.
     */
    public final ProgressState tileSource;
    /**
     * setOverlayPadding repositions this label.
     */
    public final MapTextLabel copyrightOverlay;

    public MapLayerManager(MapFragment2 mapFragment, MapView mapView, boolean useLandsMap, boolean showCoastline) {
        Context context = mapView.getContext();
        ArrayList mapListeners = mapView.mapListeners;
        this.context = context;
        LocalizedStrings localizedStrings = mapFragment.localizedStrings;
        this.mapView = mapView;
        String contentDescription = localizedStrings.getText("base_maps_");
        ConfigStore config = localizedStrings.config;
        mapView.setContentDescription(contentDescription);
        mapView.setBackgroundColor(useLandsMap ? -1 : Color.parseColor("#f0ede4"));
        this.overlayItems = new LinkedHashSet();
        this.touchHandler = new MapTouchHandler(this);
        this.disposables = new DisposableBag();
        this.logger = new MapLogger();
        String language = mapFragment.settings.getLanguage();
        // Tiles repeat east to west, so panning across the antimeridian continues. They do not
        // repeat north to south, where the latitude limits below stop the view instead.
        mapView.setHorizontalMapRepetitionEnabled(true);
        mapView.setVerticalMapRepetitionEnabled(false);
        MapView.getTileSystem();
        MapView.getTileSystem();
        // Panning stops at ±85.0511°, the latitude where the square Web Mercator tile world ends.
        mapView.latitudeLimitEnabled = true;
        mapView.maxLatitude = 85.05112877980658d;
        mapView.minLatitude = -85.05112877980658d;
        mapView.setMultiTouchControls(true);
        mapView.setExpectedCenter(MapFragment2.HONG_KONG_CENTER.toGeoPoint());
        // One holder is added to the listener list of every tile provider this class creates, so
        // all providers report to the same object.
        this.clickListenerHolder = new ClickListenerHolder(mapView);
        if (useLandsMap) {
            this.copyrightText = localizedStrings.getTextForLanguage("lands_copyright_", language);
            this.minZoom = 8;
            this.maxZoom = 17;
            String[] tileLinks = {config.getString("lands_basemap_link")};
            this.tileSource = new ProgressState(tileLinks, MapCacheConfig.TILE_LAYOUT);
        } else {
            this.copyrightText = localizedStrings.getTextForLanguage("osm_copyright_", language);
            this.minZoom = 0;
            this.maxZoom = 15;
            String[] tileLinks = {config.getString("osm_base_map_link")};
            // The OSM source has its own name and an explicit top zoom of 15, the same value as
            // maxZoom.
            this.tileSource = new ProgressState("osm-detail", 15, tileLinks, MapCacheConfig.TILE_LAYOUT, 1);
        }
        // Trim the cached tile files in both cache folders
        try {
            CacheFileFilter cacheFileFilter = new CacheFileFilter();
            File[] cacheDirs = {MapCacheConfig.getPrimaryDir(this.context), MapCacheConfig.getSecondaryDir(this.context)};
            for (int index = 0; index < 2; index++) {
                File cacheDir = cacheDirs[index];
                // A null cache directory or a null listing is skipped. Any exception stops the
                // remaining trimming, but construction carries on.
                if (cacheDir != null) {
                    File[] cachedFiles = cacheDir.listFiles(cacheFileFilter);
                    if (cachedFiles != null) {
                        for (File cachedFile : cachedFiles) {
                            FileUtils.trimFiles(cachedFile, 10000);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        TileWriter tileWriter = mapView.getTileWriter();
        // This provider serves the base map. Its tile source is set only after the zoom limits,
        // near the end of the constructor.
        RadarTileProvider radarTileProvider = new RadarTileProvider(this.context, this.tileSource, tileWriter);
        radarTileProvider.listeners.add(this.clickListenerHolder);
        if (useLandsMap) {
            radarTileProvider.cachePolicy = MapCacheConfig.LANDS_CACHE_POLICY;
            // Both the placename layer name and its link depend on the language, so each language
            // gets a differently named layer.
            MapOverlay placenameOverlay = createTileOverlay(ArrayUtils.concat("lands-placename-", language), localizedStrings.getTextForLanguage("lands_placename_link_", language), "YOUR_LANDS_API_KEY", 2);
            // The layers built here are ordered by negative zIndex values: placenames -0.1,
            // coastline tiles -0.2, tap handler -0.3. Tile overlays added later use 0.
            placenameOverlay.zIndex = -0.1f;
            mapView.getOverlayManager().add(placenameOverlay);
        } else {
            radarTileProvider.cachePolicy = MapCacheConfig.OSM_CACHE_POLICY;
            // OSM placenames take no key, so null is passed as the apiKey.
            MapOverlay placenameOverlay = createTileOverlay("osm-placename", config.getString("osm_placename_link"), null, 1);
            placenameOverlay.zIndex = -0.1f;
            mapView.getOverlayManager().add(placenameOverlay);
            if (showCoastline) {
                String coastlineLink = config.getString("osm_coastline_link");
                MapView coastlineMapView = this.mapView;
                TileWriter coastlineTileWriter = coastlineMapView.getTileWriter();
                // The coastline provider starts with the base tileSource, then switches to a
                // coastline source that uses this manager's zoom range.
                RadarTileProvider coastlineTileProvider = new RadarTileProvider(this.context, this.tileSource, coastlineTileWriter);
                coastlineTileProvider.listeners.add(this.clickListenerHolder);
                String[] coastlineLinks = {coastlineLink};
                coastlineTileProvider.setTileSource(new ProgressState("lands-coastline", this.minZoom, this.maxZoom, 256, coastlineLinks, 1));
                MapOverlay radarTilesOverlay = new RadarTilesOverlay(coastlineMapView, coastlineTileProvider, true, true);
                radarTilesOverlay.zIndex = -0.2f;
                mapView.getOverlayManager().add(radarTilesOverlay);
                try {
                    // Outlines come from a bundled GeoJSON asset. A missing asset, bad JSON or any
                    // later error silently drops every outline not yet added, while the coastline
                    // tiles already added stay.
                    GeoJsonFeatureCollection geoJsonFeatureCollection = new GeoJsonFeatureCollection(new JSONObject(AssetTextReader.readString(this.context, "geojson/osm/i.geojson")));
                    HashMap hashMap = new HashMap();
                    Iterator featureIterator = ((ArrayList) geoJsonFeatureCollection.features).iterator();
                    while (featureIterator.hasNext()) {
                        // Each feature maps to null. GeometryOverlay takes the map, and its keys
                        // are then walked for drawing.
                        hashMap.put((GeoJsonFeature) featureIterator.next(), null);
                    }
                    GeometryOverlay geometryOverlay = new GeometryOverlay(this, hashMap);
                    int parseColor = Color.parseColor("#f1eee9");
                    int parseColor2 = Color.parseColor("#111111");
                    for (GeoJsonFeature geoJsonFeature : (Set<GeoJsonFeature>) geometryOverlay.featureMap.keySet()) {
                        GeoJsonGeometry geometry;
                        // A null feature, or a geometry that is not a GeoJsonGeometry, is skipped.
                        if ((geoJsonFeature == null ? null : geoJsonFeature.geometry) instanceof GeoJsonGeometry) {
                            geometry = (GeoJsonGeometry) geoJsonFeature.geometry;
                        } else {
                            geometry = null;
                        }
                        if (geometry != null) {
                            for (Object shape : (ArrayList) geometry.shapes) {
                                GeoJsonShape next = (GeoJsonShape) shape;
                                if (next instanceof GeoJsonPolygon) {
                                    ScaleState outlineOptions = new ScaleState();
                                    // Only the first ring of each polygon is drawn, which in
                                    // GeoJSON is the outer boundary, so holes are ignored. An
                                    // empty ring list throws, and the outer catch then ends the
                                    // loop.
                                    outlineOptions.points.addAll((ArrayList) ((GeoJsonPolygon) next).rings.get(0));
                                    outlineOptions.fillColor = parseColor;
                                    outlineOptions.strokeColor = parseColor2;
                                    outlineOptions.strokeWidth = 4.0f;
                                    // Outlines keep the default zIndex of a new ScaleState and get
                                    // no click listener.
                                    addBackgroundShape(outlineOptions);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Zoom limits are applied before the tile source is attached to the base provider and that
        // provider is handed to the map.
        mapView.setMaxZoomLevel(Double.valueOf(this.maxZoom));
        mapView.setMinZoomLevel(Double.valueOf(this.minZoom));
        radarTileProvider.setTileSource(this.tileSource);
        mapView.setTileProvider(radarTileProvider);
        if (useLandsMap) {
            this.copyrightOverlay = new LandsCopyrightOverlay(this, R.drawable.landsdlogo, this.copyrightText);
        } else {
            this.copyrightOverlay = new OsmCopyrightOverlay(this, this.copyrightText);
        }
        mapView.getOverlayManager().add(this.copyrightOverlay);
        mapView.setTilesScaledToDpi(true);
        ZoomOverlay zoomOverlay = new ZoomOverlay(new ConcurrentCache(this, 29), 30.0f);
        mapView.getOverlayManager().add(zoomOverlay);
        MapTapHandler mapTapHandler = new MapTapHandler();
        mapTapHandler.manager = this;
        // This is the same MapTapHandler type that createTouchListener returns, here wrapped in a
        // ZoomOverlay and installed on the map.
        mapView.getOverlayManager().add(new ZoomOverlay(mapTapHandler, -0.3f));
        mapListeners.add(new MapStateListener(this, mapView));
        MapIdleListener mapIdleListener = new MapIdleListener(this);
        ThrottledEventDispatcher throttledEventDispatcher = new ThrottledEventDispatcher();
        // MapIdleListener is reached only through this dispatcher. MapStateListener, by contrast,
        // is added to the map listeners directly.
        throttledEventDispatcher.listener = mapIdleListener;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, normally the main thread.
        throttledEventDispatcher.handler = new Handler();
        throttledEventDispatcher.pendingTask = null;
        throttledEventDispatcher.pendingEvent = null;
        mapListeners.add(throttledEventDispatcher);
        mapView.refresh();
    }

    /**
     * MapLoader in mode 0 is subscribed on the main-thread scheduler and observed on io, so
     * Mapper2 runs after the hop to io. The mapped result comes back on the main thread and goes
     * to a Listener built around fetchRequest. The observer is wrapped with ErrorLogger mode 0 and
     * uses the default error handler.
     */
    public final void fetchData(FetchRequest fetchRequest) {
        MapLoader mapLoader = new MapLoader(this, 0);
        ScheduledStream scheduled = new CallableStream(mapLoader, 1).subscribeOn(MainThreadSchedulers.get()).observeOn(BackgroundSchedulers.io);
        Mapper2 mapper = new Mapper2(29);
        ObservableStream stream = new MappedStream(scheduled, mapper, 2).observeOn(MainThreadSchedulers.get());
        ErrorLogger errorLogger = new ErrorLogger(0);
        Listener listener = new Listener(fetchRequest, 21);
        ErrorHandler onError = RxFunctions.DEFAULT_ERROR_HANDLER;
        CompletionAction onComplete = RxFunctions.NO_OP_ACTION;
        CallbackObserver observer = new CallbackObserver(listener, onError, onComplete);
        try {
            stream.subscribe(new WrappingObserver(observer, errorLogger));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorUtils.wrapAsNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // The observer is kept for disposal only after subscribe returns. If subscribe throws, it
        // is never added.
        this.disposables.add(observer);
    }

    /**
     * If a fragment is attached, its resumeDisposables are cleared first. Loading then runs in
     * steps: MapLoader mode 1 on io, PresenterCallback 6 on the main thread, ErrorLogger mode 1
     * back on io, and PresenterCallback 7 on the main thread with the default error handler.
     */
    public final void reload() {
        WeatherMapFragment3 weatherMapFragment3 = this.weatherMapFragment;
        if (weatherMapFragment3 != null) {
            weatherMapFragment3.resumeDisposables.clear();
        }
        MapLoader mapLoader = new MapLoader(this, 1);
        SingleStream source = new SingleCreator(mapLoader, 2);
        TaskScheduler io = BackgroundSchedulers.io;
        ScheduledSingle scheduled = source.subscribeOn(io).observeOn(MainThreadSchedulers.get());
        PresenterCallback loadCallback = new PresenterCallback(this, 6);
        ScheduledSingle loaded = new MappedSingle(scheduled, loadCallback, 1).observeOn(io);
        ErrorLogger errorLogger = new ErrorLogger(1);
        SingleStream result = new MappedSingle(loaded, errorLogger, 1).observeOn(MainThreadSchedulers.get());
        PresenterCallback resultCallback = new PresenterCallback(this, 7);
        ErrorHandler onError = RxFunctions.DEFAULT_ERROR_HANDLER;
        SingleCallbackObserver observer = new SingleCallbackObserver(resultCallback, onError);
        result.subscribe(observer);
        // Each reload adds a new observer, and earlier ones are not removed here.
        this.disposables.add(observer);
    }

    /**
     * Each call builds its own provider, created with the base tileSource and sharing
     * clickListenerHolder. It then swaps in a named source limited to this manager's zoom range.
     * apiKey may be null, and type is passed through; the constructor uses 2 for lands and 1 for
     * OSM.
     */
    public final RadarTilesOverlay createTileOverlay(String name, String link, String apiKey, int type) {
        MapView mapView = this.mapView;
        TileWriter tileWriter = mapView.getTileWriter();
        RadarTileProvider radarTileProvider = new RadarTileProvider(this.context, this.tileSource, tileWriter);
        radarTileProvider.listeners.add(this.clickListenerHolder);
        String[] links = {link};
        radarTileProvider.setTileSource(new ProgressState(name, this.minZoom, this.maxZoom, links, apiKey, type));
        return new RadarTilesOverlay(mapView, radarTileProvider, true, true);
    }

    /**
     * Checks every item and keeps the last one whose entries contain obj and whose class is cls or
     * a superclass of cls. Returns null when nothing matches, or when iteration throws, because
     * the exception is swallowed.
     */
    public final OverlayItem findOverlay(Object obj, Class cls) {
        OverlayItem overlayItem = null;
        try {
            Iterator iterator = this.overlayItems.iterator();
            while (iterator.hasNext()) {
                OverlayItem candidate = (OverlayItem) iterator.next();
                if (candidate.getClass().isAssignableFrom(cls) && candidate.entries.containsKey(obj)) {
                    overlayItem = candidate;
                }
            }
        } catch (Exception ignored) {
        }
        return overlayItem;
    }

    /**
     * Draws circleOptions as a closed outline of 60 points. The stroke width, stroke colour and
     * fill stroke width come from the options.
     */
    public final void addCircle(CircleOptions circleOptions) {
        MapView mapView = this.mapView;
        ShapeOverlay circleOverlay = new ShapeOverlay(mapView, true, true);
        circleOverlay.fillPaint = new Paint();
        circleOverlay.fillPaint.setColor(0);
        circleOverlay.fillPaint.setStyle(Paint.Style.FILL);
        Paint outlinePaint = circleOverlay.outlinePaint;
        outlinePaint.setColor(-16777216);
        outlinePaint.setStrokeWidth(10.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        LatLng latLng = circleOptions.center;
        // With a null centre no points are set, but the overlay is still styled, given its
        // listener and added.
        if (latLng != null) {
            GeoPoint geoPoint = latLng.toGeoPoint();
            double radius = circleOptions.radius;
            int defaultFlags = LineOverlay.DEFAULT_FLAGS;
            ArrayList arrayList = new ArrayList(60);
            // Point at the given distance from the centre for every 6 degrees of bearing
            for (int bearingDegrees = 0; bearingDegrees < 360; bearingDegrees += 6) {
                // This is the destination-point formula on a sphere of radius 6378137 m, where
                // radius divided by that value is the angular distance. Example: a radius of
                // 6378.137 m from (0, 0) at bearing 0 gives 0.001 rad. asin then yields 0.001 rad,
                // so the point lands at latitude 0.0573°, longitude 0.
                double angularDistance = radius / 6.378137E06;
                // The bearing goes from degrees to radians. The loop steps through 0, 6, … 354,
                // giving 60 points.
                double bearing = bearingDegrees * 0.017453292519943295;
                double latitude = geoPoint.latitude * 0.017453292519943295;
                double longitude = geoPoint.longitude * 0.017453292519943295;
                double asin = Math.asin(Math.cos(bearing) * (Math.sin(angularDistance) * Math.cos(latitude)) + Math.cos(angularDistance) * Math.sin(latitude));
                double pointLongitude = Math.atan2(Math.cos(latitude) * (Math.sin(angularDistance) * Math.sin(bearing)), Math.cos(angularDistance) - Math.sin(asin) * Math.sin(latitude)) + longitude;
                // Both results are converted back to degrees. The longitude is not wrapped into
                // ±180.
                arrayList.add(new GeoPoint(asin / 0.017453292519943295d, pointLongitude / 0.017453292519943295d));
            }
            circleOverlay.setPoints(arrayList);
        }
        circleOverlay.enabled = true;
        circleOverlay.fillPaint.setColor(0);
        circleOverlay.paintChanged = true;
        outlinePaint.setStrokeWidth(circleOptions.strokeWidth);
        circleOverlay.paintChanged = true;
        outlinePaint.setColor(circleOptions.strokeColor);
        circleOverlay.fillPaint.setColor(0);
        circleOverlay.fillPaint.setStrokeWidth(circleOptions.fillStrokeWidth);
        circleOverlay.setInfoWindow(null);
        // This is click callback mode 2. Markers use 3, polylines 4 and polygons 5, and reload
        // uses 6 and 7.
        circleOverlay.clickListener = new PresenterCallback(this, 2);
        mapView.getOverlayManager().add(circleOverlay);
    }

    /**
     * The position must be non-null, since its coordinates are read directly. For the icon, a
     * bitmap wins. Otherwise a resource id of 0 or more is loaded, with setDefaultIcon used if no
     * drawable results. A negative id or a null icon leaves the marker's own icon, and any
     * exception while loading is ignored.
     */
    public final MarkerOverlayEntry addMarker(MarkerOverlayOptions markerOverlayOptions) {
        MapView mapView = this.mapView;
        MarkerOverlayEntry marker = new MarkerOverlayEntry(mapView);
        marker.title = markerOverlayOptions.title;
        marker.snippet = markerOverlayOptions.snippet;
        LatLng latLng = markerOverlayOptions.position;
        marker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
        marker.touchHandler = this.touchHandler;
        marker.zIndex = markerOverlayOptions.zIndex;
        try {
            BitmapDescriptor bitmapDescriptor = markerOverlayOptions.icon;
            if (bitmapDescriptor != null) {
                Bitmap bitmap = bitmapDescriptor.bitmap;
                if (bitmap != null) {
                    marker.iconBitmap = bitmap;
                    marker.mapView.refresh();
                } else {
                    int resourceId = bitmapDescriptor.resourceId;
                    if (resourceId >= 0) {
                        Drawable drawable = RxPlugins.getDrawable(this.context, resourceId);
                        if (drawable != null) {
                            marker.icon = drawable;
                        } else {
                            marker.setDefaultIcon();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        marker.anchorU = markerOverlayOptions.anchorU;
        marker.anchorV = markerOverlayOptions.anchorV;
        // A transparent marker is drawn with alpha 0 but is still added and keeps its click
        // listener.
        marker.alpha = markerOverlayOptions.transparent ? 0.0f : 1.0f;
        marker.mapView.refresh();
        marker.clickListener = new PresenterCallback(this, 3);
        mapView.getOverlayManager().add(marker);
        mapView.refresh();
        return marker;
    }

    /**
     * Converts the options' points, in order, into a LineOverlay styled from the options and
     * returns it. Clicks go to callback mode 4.
     */
    public final LineOverlay drawPolyline(ScaleState polylineOptions) {
        MapView mapView = this.mapView;
        LineOverlay polylineOverlay = new LineOverlay(mapView, true, true);
        polylineOverlay.fillPaint = new Paint();
        polylineOverlay.fillPaint.setColor(0);
        polylineOverlay.fillPaint.setStyle(Paint.Style.FILL);
        Paint outlinePaint = polylineOverlay.outlinePaint;
        outlinePaint.setColor(-16777216);
        outlinePaint.setStrokeWidth(10.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        ArrayList arrayList = new ArrayList(polylineOptions.points.size());
        for (LatLng next : (LinkedList<LatLng>) polylineOptions.points) {
            arrayList.add(new GeoPoint(next.latitude, next.longitude));
        }
        polylineOverlay.setPoints(arrayList);
        polylineOverlay.fillPaint.setColor(polylineOptions.fillColor);
        polylineOverlay.paintChanged = true;
        outlinePaint.setStrokeWidth(polylineOptions.strokeWidth);
        polylineOverlay.paintChanged = true;
        outlinePaint.setColor(polylineOptions.strokeColor);
        polylineOverlay.fillPaint.setColor(polylineOptions.fillColor);
        polylineOverlay.fillPaint.setStrokeWidth(polylineOptions.fillStrokeWidth);
        polylineOverlay.setInfoWindow(null);
        polylineOverlay.zIndex = polylineOptions.zIndex;
        polylineOverlay.clickListener = new PresenterCallback(this, 4);
        mapView.getOverlayManager().add(polylineOverlay);
        mapView.refresh();
        return polylineOverlay;
    }

    /**
     * Follows the same drawing steps as drawPolyline, but with a BackgroundShapeOverlay, no click
     * listener and no return value. The constructor uses it for the coastline outlines.
     */
    public final void addBackgroundShape(ScaleState shapeOptions) {
        MapView mapView = this.mapView;
        BackgroundShapeOverlay shapeOverlay = new BackgroundShapeOverlay(mapView, true, true);
        shapeOverlay.fillPaint = new Paint();
        shapeOverlay.fillPaint.setColor(0);
        shapeOverlay.fillPaint.setStyle(Paint.Style.FILL);
        Paint outlinePaint = shapeOverlay.outlinePaint;
        outlinePaint.setColor(-16777216);
        outlinePaint.setStrokeWidth(10.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        LinkedList points = shapeOptions.points;
        ArrayList arrayList = new ArrayList(points.size());
        for (LatLng next : (LinkedList<LatLng>) points) {
            arrayList.add(new GeoPoint(next.latitude, next.longitude));
        }
        shapeOverlay.setPoints(arrayList);
        shapeOverlay.fillPaint.setColor(shapeOptions.fillColor);
        shapeOverlay.paintChanged = true;
        outlinePaint.setStrokeWidth(shapeOptions.strokeWidth);
        shapeOverlay.paintChanged = true;
        outlinePaint.setColor(shapeOptions.strokeColor);
        shapeOverlay.fillPaint.setColor(shapeOptions.fillColor);
        shapeOverlay.fillPaint.setStrokeWidth(shapeOptions.fillStrokeWidth);
        shapeOverlay.setInfoWindow(null);
        shapeOverlay.zIndex = shapeOptions.zIndex;
        mapView.getOverlayManager().add(shapeOverlay);
        mapView.refresh();
    }

    /**
     * Builds an outline-only overlay, with no fill paint set up, by appending each point to its
     * path. The stroke width never drops below 2 dp: at 3 px per dp, a width of 4 px becomes 6.
     */
    public final PolylineOverlay addPolygon(PolygonStyle polygonOptions) {
        MapView mapView = this.mapView;
        PolylineOverlay polygonOverlay = new PolylineOverlay(mapView, false, false);
        Paint outlinePaint = polygonOverlay.outlinePaint;
        outlinePaint.setColor(-16777216);
        outlinePaint.setStrokeWidth(10.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        Iterator iterator = polygonOptions.points.iterator();
        while (iterator.hasNext()) {
            GeoPoint geoPoint = ((LatLng) iterator.next()).toGeoPoint();
            polygonOverlay.path.addPoint(geoPoint);
        }
        polygonOverlay.paintChanged = true;
        outlinePaint.setColor(polygonOptions.color);
        polygonOverlay.paintChanged = true;
        outlinePaint.setStrokeWidth(Math.max(polygonOptions.width, AlertDialogBuilder.dpToPx(this.context, 2.0f)));
        polygonOverlay.setInfoWindow(null);
        polygonOverlay.zIndex = polygonOptions.zIndex;
        polygonOverlay.clickListener = new PresenterCallback(this, 5);
        mapView.getOverlayManager().add(polygonOverlay);
        mapView.refresh();
        return polygonOverlay;
    }

    /**
     * Returns a fresh MapTapHandler tied to this manager without adding it to the map, unlike the
     * one the constructor installs.
     */
    public final MapTapHandler createTouchListener() {
        MapTapHandler mapTapHandler = new MapTapHandler();
        mapTapHandler.manager = this;
        return mapTapHandler;
    }

    /**
     * Places rectangleOptions.image between the corners of the bounds. Top-left is (north
     * latitude, west longitude) and bottom-right is (south latitude, east longitude). Null bounds
     * leave the corners unset, while image must be non-null.
     */
    public final RectangleOverlay addRectangle(RectangleOptions rectangleOptions) {
        MapView mapView = this.mapView;
        RectangleOverlay rectangleOverlay = new RectangleOverlay(mapView);
        LatLngBounds latLngBounds = rectangleOptions.bounds;
        if (latLngBounds != null) {
            GeoPoint topLeft = new GeoPoint(latLngBounds.northeast.latitude, latLngBounds.southwest.longitude);
            GeoPoint bottomRight = new GeoPoint(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude);
            rectangleOverlay.matrix.reset();
            rectangleOverlay.topLeft = new GeoPoint(topLeft);
            rectangleOverlay.bottomRight = new GeoPoint(bottomRight);
        }
        rectangleOverlay.image = rectangleOptions.image.bitmap;
        MapView overlayMapView = rectangleOverlay.mapView;
        overlayMapView.refresh();
        rectangleOverlay.setTransparency(rectangleOptions.transparency);
        // A hidden rectangle is disabled but is still added to the map.
        rectangleOverlay.enabled = !rectangleOptions.hidden;
        overlayMapView.refresh();
        rectangleOverlay.zIndex = rectangleOptions.zIndex;
        mapView.getOverlayManager().add(rectangleOverlay);
        return rectangleOverlay;
    }

    /**
     * Bounds take precedence over target, and with neither set nothing happens. A zoom of -1 or
     * less passes null to animateTo. This method passes a null duration where animateCamera passes
     * 0.
     */
    public final void moveCamera(CameraUpdate cameraUpdate) {
        LatLngBounds latLngBounds = cameraUpdate.bounds;
        LatLng latLng = cameraUpdate.target;
        MapView mapView = this.mapView;
        if (latLngBounds != null) {
            ((MapControllerImpl) mapView.getController()).moveToBounds(cameraUpdate);
        } else if (latLng != null) {
            double zoom = cameraUpdate.zoom;
            Double zoomLevel = zoom <= -1.0d ? null : Double.valueOf(zoom);
            MapController controller = mapView.getController();
            GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
            ((MapControllerImpl) controller).animateTo(geoPoint, zoomLevel, null);
        }
    }

    /**
     * Identical to moveCamera, except that animateTo gets the duration 0L instead of null.
     */
    public final void animateCamera(CameraUpdate cameraUpdate) {
        LatLngBounds latLngBounds = cameraUpdate.bounds;
        LatLng latLng = cameraUpdate.target;
        MapView mapView = this.mapView;
        if (latLngBounds != null) {
            ((MapControllerImpl) mapView.getController()).moveToBounds(cameraUpdate);
        } else if (latLng != null) {
            double zoom = cameraUpdate.zoom;
            Double zoomLevel = zoom <= -1.0d ? null : Double.valueOf(zoom);
            MapController controller = mapView.getController();
            GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
            ((MapControllerImpl) controller).animateTo(geoPoint, zoomLevel, 0L);
        }
    }

    /**
     * Reads the map centre twice and narrows the double zoom to a float for CameraPosition.
     */
    public final CameraPosition getCameraPosition() {
        MapView mapView = this.mapView;
        LatLng latLng = new LatLng(((GeoPoint) mapView.getMapCenter()).latitude, ((GeoPoint) mapView.getMapCenter()).longitude);
        double zoomLevelDouble = mapView.getZoomLevelDouble();
        CameraPosition cameraPosition = new CameraPosition();
        cameraPosition.target = latLng;
        cameraPosition.zoom = (float) zoomLevelDouble;
        return cameraPosition;
    }

    /**
     * Clamps to the constructor's floor: with minZoom 8, a request of 5 sets 8 and a request of 10
     * sets 10.
     */
    public final void setMinZoom(double zoom) {
        this.mapView.setMinZoomLevel(Double.valueOf(Math.max(zoom, (double) this.minZoom)));
        this.mapView.refresh();
    }

    /**
     * Clamps to the constructor's ceiling: with maxZoom 15, a request of 18 sets 15.
     */
    public final void setMaxZoom(double zoom) {
        this.mapView.setMaxZoomLevel(Double.valueOf(Math.min(zoom, (double) this.maxZoom)));
        this.mapView.refresh();
    }

    /**
     * Sets the label's horizontal offset to 8 dp and its vertical offset to 8 dp plus padding.
     * padding is added after the dp conversion, so it is in pixels. Example: with 8 dp as 24 px
     * and padding 100, the offsets are 24 and 124.
     */
    public final void setOverlayPadding(int padding) {
        float dpToPx = AlertDialogBuilder.dpToPx(this.context, 8.0f);
        MapTextLabel mapTextLabel = this.copyrightOverlay;
        if (mapTextLabel != null) {
            mapTextLabel.horizontalOffset = (int) dpToPx;
            mapTextLabel.verticalOffset = (int) (dpToPx + padding);
            this.mapView.refresh();
        }
    }

    /**
     * Builds a TileOverlay from contextHolder3 with the base tileSource, the tile writer and the
     * shared click holder. Only its inner tiles overlay is added to the map, at zIndex 0, higher
     * than the negative values of the constructor's layers. The wrapper is returned.
     */
    public final TileOverlay addTileOverlay(ContextHolder3 contextHolder3) {
        MapView mapView = this.mapView;
        TileWriter tileWriter = mapView.getTileWriter();
        TileOverlay tileOverlay = new TileOverlay(mapView, this.tileSource, tileWriter, contextHolder3, this.clickListenerHolder);
        MapOverlay mapOverlay = (RadarTilesOverlay) tileOverlay.tilesOverlay;
        mapOverlay.zIndex = 0.0f;
        mapView.getOverlayManager().add(mapOverlay);
        mapView.refresh();
        return tileOverlay;
    }
}
