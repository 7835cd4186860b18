/*
 * Renders GeoJSON-style features as map shapes: attach gives each feature the default point, line
 * and polygon styles it lacks, builds its markers, polylines or polygons through the renderers,
 * and stores the result in objectMap keyed by feature. Shapes are built, and features observed,
 * only while active is true; otherwise attach stores a null entry. update reacts to a feature's
 * change by rebuilding, removing or attaching its shapes, and removeShape sends each built shape
 * back to the renderer type that created it. Without a map the constructor leaves all four
 * renderers null.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * This class is solely responsible for rendering instances of {@link GeometryFeature} onto a map
 */
public final class GeometryOverlay implements Observer {

    /**
     * Host handed to every renderer; when null, all four renderers below are null as well.
     */
    public final MapLayerManager map;
    public final MarkerFactory pointRenderer;
    public final StyleObservable pointStyle;
    public final EntryCollector lineRenderer;
    public final StyleObservable lineStyle;
    public final ItemDelegate polygonRenderer;
    public final StyleObservable polygonStyle;
    public final CircleManager circleManager;
    /**
     * Maps a feature to its built shape: a single shape, an ArrayList of shapes for Multi and
     * collection geometries, or null when nothing is drawn.
     */
    public final ShapeMap<GeometryFeature, Object> objectMap;
    /**
     * Gate for building shapes and observing features in attach; the constructor starts it at
     * false.
     */
    public boolean active;

    static {
        // Format instance is created but never kept
        new DecimalFormat("#.####");
    }

    /**
     * Builds the three default styles that attach gives to features without their own, then one
     * renderer per shape kind, all on the same map host.
     */
    public GeometryOverlay(MapLayerManager map, HashMap<GeometryFeature, GeoJsonGeometry> objects) {
        // Default styles
        pointStyle = new StyleObservable(1);
        pointStyle.markerOptions = new MarkerOptions();
        lineStyle = new StyleObservable(0);
        lineStyle.polylineStyle = new PolylineStyle();
        // Features that receive the default line style get geodesic lines.
        lineStyle.polylineStyle.geodesic = true;
        polygonStyle = new StyleObservable(2);
        polygonStyle.scaleState = new ScaleState();

        this.objectMap = new ShapeMap<>();
        this.map = map;
        active = false;

        // Renderers exist only with a map; shapes must not be built or removed when map is null,
        // since the renderers stay null.
        if (this.map != null) {
            final MarkerMapHost markerPresenter = new MarkerMapHost(this.map);
            pointRenderer = new MarkerFactory(markerPresenter);
            final ItemMapHost polygonPresenter = new ItemMapHost(this.map);
            polygonRenderer = new ItemDelegate(polygonPresenter);
            final MarkerOverlayEntry lineRenderPresenter = new MarkerOverlayEntry(this.map);
            lineRenderer = new EntryCollector(lineRenderPresenter);
            circleManager = new CircleManager(new CircleMapHost(this.map));
        } else {
            pointRenderer = null;
            lineRenderer = null;
            polygonRenderer = null;
            circleManager = null;
        }

        // Preload
        objectMap.putAll(objects);
    }

    /**
     * Fills each missing style with the overlay default, registers the feature as an observer of
     * that style and pushes the style to it at once, so the feature starts in sync with the
     * default. A null default logs an error and returns before the feature is stored. When active,
     * any shape already recorded for the feature is removed before a new one is built, so calling
     * attach again does not leave a second copy on the map.
     */
    public final void attach(GeometryFeature feature) {
        // Preconditions
        if (feature != null) {
            if (feature.pointStyle == null) {
                if (pointStyle != null) {
                    feature.pointStyle = pointStyle;
                    pointStyle.addObserver(feature);
                    feature.onStyleChanged(feature.pointStyle);
                } else {
                    Logger.error("Point style cannot be null");
                    return;
                }
            }
            if (feature.lineStyle == null) {
                if (lineStyle != null) {
                    feature.lineStyle = lineStyle;
                    lineStyle.addObserver(feature);
                    feature.onStyleChanged(feature.lineStyle);
                } else {
                    Logger.error("Line string style cannot be null");
                    return;
                }
            }
            if (feature.polygonStyle == null) {
                if (polygonStyle != null) {
                    feature.polygonStyle = polygonStyle;
                    polygonStyle.addObserver(feature);
                    feature.onStyleChanged(feature.polygonStyle);
                } else {
                    Logger.error("Polygon style cannot be null");
                    return;
                }
            }
        }
        // Build shapes
        Object shape = null;
        // An inactive overlay stores the feature with a null shape and does not register itself as
        // its observer here.
        if (active) {
            if (objectMap.containsKey(feature)) {
                removeShape(objectMap.get(feature));
            }
            // A feature that is not renderable keeps a null shape, which update later reads as
            // having no shape.
            if (feature.isRenderable()) {
                shape = buildShapes(feature, feature.geometry);
            }
        }
        // Put
        objectMap.put(feature, shape);
        // Listen to changes
        if (active) {
            // From here on the feature's change notifications reach update.
            feature.addObserver(this);
        }
    }

    /**
     * Dispatches on the GeoJSON type string: single geometries return one shape, Multi types
     * return an ArrayList with one shape per member, and GeometryCollection recurses so the result
     * can nest, e.g. a collection holding a Point and a two-member MultiPoint yields [marker,
     * [marker, marker]]. Each shape gets fresh options from the feature's own style, and an
     * unknown type returns null.
     */
    public final Object buildShapes(GeometryFeature feature, GeoJsonGeometry geometry) {
        switch(geometry.getType()) {
            case "Point":
                // Options always come from the feature's point style, as in the Multi branches.
                final MarkerOptions markerOptions = feature.pointStyle.newMarkerOptions();
                // The point's coordinate becomes the marker position; the style supplies every
                // other option.
                markerOptions.position = ((GeoJsonPoint) geometry).coordinate;
                return pointRenderer.createMarker(markerOptions);
            case "MultiPoint":
                final StyleObservable feature2 = feature.pointStyle;
                final GeoJsonMultiPoint multiPoint = (GeoJsonMultiPoint) geometry;
                final ArrayList<Object> result2 = new ArrayList<>();
                final ArrayList<GeoJsonPoint> points = new ArrayList<>();
                // All members are cast before any marker is created, so a member of the wrong type
                // fails before this geometry adds anything to the map.
                for(final Object value : multiPoint.geometries) {
                    points.add((GeoJsonPoint) value);
                }
                for(final GeoJsonPoint point : points) {
                    final MarkerOptions markerOptions2 = feature2.newMarkerOptions();
                    markerOptions2.position = point.coordinate;
                    final Marker2 marker = pointRenderer.createMarker(markerOptions2);
                    result2.add(marker);
                }
                return result2;
            case "LineString":
                final PolylineStyle polylineStyle = feature.lineStyle.newPolylineStyle();
                // Coordinates are appended to the freshly created style's point list, not to the
                // shared style.
                polylineStyle.points.addAll(((GeoJsonLineString) geometry).coordinates);
                return lineRenderer.createEntry(polylineStyle);
            case "MultiLineString":
                final StyleObservable feature3 = feature.lineStyle;
                final GeoJsonMultiLineString multiLineString = (GeoJsonMultiLineString) geometry;
                final ArrayList<Object> result3 = new ArrayList<>();
                final ArrayList<GeoJsonLineString> lines = new ArrayList<>();
                for(final Object value : multiLineString.geometries) {
                    lines.add((GeoJsonLineString) value);
                }
                for(final GeoJsonLineString lineString : lines) {
                    final PolylineStyle polylineStyle2 = feature3.newPolylineStyle();
                    polylineStyle2.points.addAll(lineString.coordinates);
                    final MapTapOverlay2 entry = lineRenderer.createEntry(polylineStyle2);
                    result3.add(entry);
                }
                return result3;
            case "Polygon":
                // A fresh copy of the polygon style per polygon, so outer-ring points from
                // different polygons never mix.
                final ScaleState scaleStyle = feature.polygonStyle.newScaleState();
                return buildPolygon(scaleStyle, (GeoJsonPolygon) geometry);
            case "MultiPolygon":
                final StyleObservable feature4 = feature.polygonStyle;
                final GeoJsonMultiPolygon multiPolygon = (GeoJsonMultiPolygon) geometry;
                final ArrayList<Object> result4 = new ArrayList<>();
                final ArrayList<GeoJsonPolygon> polygons = new ArrayList<>();
                for(final Object value : multiPolygon.geometries) {
                    polygons.add((GeoJsonPolygon) value);
                }
                for(final GeoJsonPolygon polygon : polygons) {
                    final ScaleState scaleState = feature4.newScaleState();
                    result4.add(buildPolygon(scaleState, polygon));
                }
                return result4;
            case "GeometryCollection":
                // Nested members are built with the same feature, so they use its styles as well.
                final ArrayList geometries = ((GeoJsonGeometryCollection) geometry).geometries;
                final ArrayList<Object> result = new ArrayList<>();
                for(final Object value : geometries) {
                    result.add(buildShapes(feature, (GeoJsonGeometry) value));
                }
                return result;
            default:
                // An unknown type yields null, which attach and update store as no shape.
                return null;
        }
    }

    /**
     * Fills the style's points from ring 0, the outer boundary, and treats rings from index 1
     * onward as holes. The polygon is then added through the renderer's host map, appended to the
     * renderer's shape list and mapped to that renderer in the manager's owners. At least one ring
     * is required, since rings.get(0) throws on an empty list.
     */
    public final GeometryShape buildPolygon(ScaleState style, GeoJsonPolygon polygon) {
        final ArrayList rings = polygon.rings;
        // Points of the outer ring
        style.items.addAll((ArrayList) rings.get(0));
        final List<List> holes = new ArrayList<>();
        for (int ringIndex = 1; ringIndex < polygon.rings.size(); ++ringIndex) {
            holes.add((ArrayList) rings.get(ringIndex));
        }
        for(List holePoints : holes) {
            // Holes are collected but not drawn
        }
        final ItemDelegate renderer = this.polygonRenderer;
        // The style, now holding the outer ring points, is passed to the map as the polygon
        // definition.
        final GeometryShape shape = renderer.host.map.addPolygon(style);
        renderer.shapes.add(shape);
        renderer.manager.owners.put(shape, renderer);
        return shape;
    }

    /**
     * Dispatches on the runtime shape type to the matching renderer; an ArrayList is walked
     * recursively, so nested results from buildShapes are removed in full. Null and unmatched
     * types do nothing.
     */
    public final void removeShape(Object destroy) {
        if (destroy instanceof Marker2) {
            pointRenderer.attachMarker((Marker2) destroy);
        } else if(destroy instanceof MapTapOverlay2) {
            lineRenderer.discardEntry((MapTapOverlay2) destroy);
        } else if (destroy instanceof GeometryShape) {
            polygonRenderer.bindItem((GeometryShape) destroy);
        } else if(destroy instanceof CircleOverlayEntry) {
            circleManager.removeCircle((CircleOverlayEntry) destroy);
        } else if(destroy instanceof ArrayList) {
            for(Object value : (ArrayList) destroy) {
                removeShape(value);
            }
        }
    }

    /**
     * Reacts to a feature's change from its stored shape: a stored shape with a renderable feature
     * is rebuilt, a stored shape with a non-renderable feature is cleared, and no shape with a
     * renderable feature goes through attach. No shape and not renderable leaves the entry as it
     * is.
     */
    @Override
    public final void update(Observable observable, Object o) {
        if(observable instanceof GeometryFeature) {
            final GeometryFeature feature = (GeometryFeature) observable;
            // Presence means a non-null stored value, so a feature stored with null by an inactive
            // or non-renderable attach counts as absent.
            final boolean containsKey = objectMap.get(feature) != null;
            // Rebuild
            if(containsKey && feature.isRenderable()) {
                // Invalidate first
                removeShape(objectMap.get(feature));
                // The entry is cleared first so that it stays null if the rebuild below is
                // skipped.
                objectMap.put(feature, null);
                // Rebuild if map is not null and feature is renderable
                if(map != null && feature.isRenderable()) {
                    objectMap.put(feature, buildShapes(feature, feature.geometry));
                }
            } else if(containsKey && !feature.isRenderable()) {
                removeShape(objectMap.get(feature));
                objectMap.put(feature, null);
            } else if(!containsKey && feature.isRenderable()) {
                // attach builds shapes only when active; otherwise it stores null for the feature
                // again.
                attach(feature);
            }
        }
    }

}
