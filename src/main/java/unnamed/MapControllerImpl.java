/*
 * Map controller that defers camera operations until the map view has been laid out and applies
 * them directly after that. Each operation checks mapView.layoutOccurred. Before the first layout
 * it appends a PointerRecord to the pendingActions queue: tag 3 for animateTo, 4 for setCenter, 5
 * for updateScrollLimit and 6 for zoomToBounds. The constructor registers the controller as a
 * first-layout listener. After layout, zoomToBounds fits a padded bounding box, animateTo starts
 * one zoom-and-pan animation and keeps it in zoomAnimator, and updateScrollLimit derives the
 * scrollable area from the requested bounds and the tile provider's bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.util.BoundingBox;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

import java.util.LinkedList;

public final class MapControllerImpl implements MapController {
    public final MapView mapView;
    public final CallbackRegistry pendingActions;
    public ValueAnimator zoomAnimator;

    /**
     * Constructs an instance of a map controller.
     *
     * @param mapView the {@link MapView} this controller is controlling
     */
    public MapControllerImpl(MapView mapView) {
        this.mapView = mapView;
        // Holds the queue of deferred PointerRecords that operations fill before layout.
        this.pendingActions = new CallbackRegistry(this);
        MapView mapView2 = this.mapView;
        // Registers for the first-layout callback only while no layout has happened yet.
        if (!mapView2.layoutOccurred && !mapView2.layoutOccurred) {
            mapView2.onFirstLayoutListeners.add(this);
        }
    }

    /**
     * Fits the bounds in mapBoundsInfo.marker into the view, keeping a margin of
     * mapBoundsInfo.index pixels on each side; it does nothing when the bounds are null.
     */
    public void zoomToBounds(MapMarkerInfo mapBoundsInfo) {
        MapView mapView = this.mapView;
        if (!mapView.layoutOccurred) {
            // Before layout, the whole info object is stored on a tag-6 record rather than the
            // derived box.
            LinkedList queue = (LinkedList) this.pendingActions.queue;
            PointerRecord record = new PointerRecord(6, null, null, null, null);
            record.controller = mapBoundsInfo;
            queue.add(record);
            return;
        }
        LatLngBounds bounds = mapBoundsInfo.marker;
        BoundingBox b;
        if (bounds != null) {
            LatLng northeast = bounds.northeast;
            LatLng southwest = bounds.southwest;
            // BoundingBox takes north, east, south, west, so the northeast corner supplies the
            // first pair.
            b = new BoundingBox(northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude);
        } else {
            b = null;
        }
        if (b != null) {
            int i = mapBoundsInfo.index;
            double max = (double) mapView.getMaxZoomLevel();
            // The margin is removed from both sides, e.g. a 1080 px wide view with index 40 leaves
            // 1000 px for the box.
            int width = mapView.getWidth() - (i * 2);
            int height = mapView.getHeight() - (i * 2);
            double zoomLevel = TileSystem.getLongitudeZoom(b.lonEast, b.lonWest, width);
            double zoomLevel2 = TileSystem.getLatitudeZoom(b.latNorth, b.latSouth, height);
            // Double.MIN_VALUE is treated as "no zoom could be computed"; if one axis lacks a zoom
            // the other is used, and otherwise the smaller zoom is taken so the box fits both
            // ways.
            if (zoomLevel == Double.MIN_VALUE) {
                zoomLevel = zoomLevel2;
            } else if (zoomLevel2 != Double.MIN_VALUE) {
                zoomLevel = Math.min(zoomLevel2, zoomLevel);
            }
            // With no usable zoom, or one above the view's maximum, the maximum zoom is used.
            if (zoomLevel == Double.MIN_VALUE || zoomLevel > max) {
                zoomLevel = max;
            }
            // Clamps to the view's zoom range, e.g. a computed 3.2 with minimum 4 and maximum 19
            // becomes 4.
            double min = Math.min((double) mapView.getMaxZoomLevel(), Math.max(zoomLevel, (double) mapView.getMinZoomLevel()));
            GeoPoint geoPoint = new GeoPoint((b.latNorth + b.latSouth) / 2.0d, b.getCenterLongitude());
            int width2 = mapView.getWidth();
            int height2 = mapView.getHeight();
            float f = mapView.getMapOrientation();
            boolean z = mapView.horizontalWrapEnabled;
            boolean z2 = mapView.verticalWrapEnabled;
            int offsetX = mapView.getMapCenterOffsetX();
            int offsetY = mapView.getMapCenterOffsetY();
            // A temporary projection at the target zoom and centre, built from the view's size,
            // orientation, wrap flags and centre offsets, lets edge positions be measured without
            // moving the map.
            MapProjection mapProjection = new MapProjection(min, new Rect(0, 0, width2, height2), geoPoint, 0L, 0L, f, z, z2, MapView.getTileSystem(), offsetX, offsetY);
            Point point = new Point();
            double centerLongitude = b.getCenterLongitude();
            // The top edge's pixel y is kept in i2, then the bottom edge's y is written into
            // point.
            mapProjection.toPixels(new GeoPoint(Math.max(b.latNorth, b.latSouth), centerLongitude), point);
            int i2 = point.y;
            mapProjection.toPixels(new GeoPoint(Math.min(b.latNorth, b.latSouth), centerLongitude), point);
            // vertical shift that centres the box in the view
            int verticalOffset = (mapView.getHeight() - point.y - i2) / 2;
            // E.g. height 1000 with the top at y 100 and the bottom at y 800 gives (1000 - 800 -
            // 100) / 2 = 50.
            if (verticalOffset != 0) {
                mapProjection.offset(0L, verticalOffset);
                // After shifting, the geographic point under the view centre is read back into
                // geoPoint, which becomes the new target centre.
                mapProjection.fromPixels(mapView.getWidth() / 2, mapView.getHeight() / 2, geoPoint, false);
            }
            ((MapControllerImpl) mapView.getController()).mapView.setZoomLevel(min);
            ((MapControllerImpl) mapView.getController()).setCenter(geoPoint);
        }
    }

    /**
     * Before layout the position is queued as a tag-4 record; afterwards it becomes the view's
     * expected centre.
     */
    public void setCenter(GeoPosition position) {
        MapView mapView = this.mapView;
        if (!mapView.layoutOccurred) {
            ((LinkedList) this.pendingActions.queue).add(new PointerRecord(4, null, position));
            return;
        }
        mapView.setExpectedCenter(position);
    }

    /**
     * Animates from the current centre, zoom and orientation toward position and the optional zoom
     * d, over l milliseconds.
     */
    public void animateTo(GeoPosition position, Double d, Long l) {
        MapView mapView = this.mapView;
        if (!mapView.layoutOccurred) {
            ((LinkedList) this.pendingActions.queue).add(new PointerRecord(3, null, position, d, l));
            return;
        }
        // The starting centre is copied into a new GeoPoint and handed to the listener with the
        // start zoom and orientation, which the listener uses to interpolate as the animator runs
        // from 0 to 1.
        GeoPoint geoPoint = new GeoPoint(mapView.getProjection().currentCenter);
        double zoomLevelDouble = mapView.getZoomLevelDouble();
        float mapOrientation = mapView.getMapOrientation();
        ZoomAnimatorListener listener = new ZoomAnimatorListener(this, zoomLevelDouble, d, geoPoint, position, mapOrientation);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addListener(listener);
        ofFloat.addUpdateListener(listener);
        // A null duration defaults to 1000 ms.
        if (l == null) {
            ofFloat.setDuration(1000L);
        } else {
            ofFloat.setDuration(l.longValue());
        }
        // A still-stored earlier animator is passed to the new listener's onAnimationCancel before
        // this call replaces it.
        ValueAnimator valueAnimator = this.zoomAnimator;
        if (valueAnimator != null) {
            listener.onAnimationCancel(valueAnimator);
        }
        this.zoomAnimator = ofFloat;
        ofFloat.start();
    }

    /**
     * Limits scrolling to the requested bounds widened by half a screen on each side. Each edge is
     * replaced by the tile bounds' edge when that edge lies nearer the current centre. Any
     * exception is swallowed.
     */
    public void updateScrollLimit(LatLngBounds latLngBounds) {
        try {
            MapView mapView = this.mapView;
            if (!mapView.layoutOccurred) {
                LinkedList linkedList = (LinkedList) this.pendingActions.queue;
                PointerRecord record = new PointerRecord(5, null, null, null, null);
                record.controller = latLngBounds;
                linkedList.add(record);
                return;
            }
            // Tile providers without bounds fall back to the default cache bounds.
            LatLngBounds tile = mapView.getTileProvider().bounds;
            if (tile == null) {
                tile = MapCacheConfig.DEFAULT_BOUNDS;
            }
            Point point = new Point();
            MapProjection projection = mapView.getProjection();
            BoundingBox boundingBox = new BoundingBox();
            GeoPoint geoPoint = projection.currentCenter;
            Rect rect = projection.screenRect;
            double centerLatitude = geoPoint.latitude;
            double centerLongitude = geoPoint.longitude;
            LatLng latLng = new LatLng(centerLatitude, centerLongitude);
            GeoPoint geoPoint2 = latLngBounds.northeast.toGeoPoint();
            projection.toPixels(geoPoint2, point);
            // The northeast corner moves right by half the screen width and up by half its height;
            // e.g. with a 1080 x 1920 rect, a corner at (200, 300) moves to (740, -660).
            point.x = (int) ((((float) (rect.width() / 2)) * 1.0f) + ((float) point.x));
            int height = (int) (((float) point.y) - (((float) (rect.height() / 2)) * 1.0f));
            point.y = height;
            projection.fromPixels(point.x, height, geoPoint2, false);
            LatLng tileNortheast = tile.northeast;
            LatLng tileSouthwest = tile.southwest;
            // Distances are measured from the centre along its meridian for latitude and its
            // parallel for longitude, and the nearer edge wins, so the limit never exceeds the
            // tile bounds.
            boundingBox.latNorth = PolygonUtils.distanceMeters(latLng, new LatLng(geoPoint2.latitude, centerLongitude)) < PolygonUtils.distanceMeters(latLng, new LatLng(tileNortheast.latitude, centerLongitude)) ? geoPoint2.latitude : tileNortheast.latitude;
            boundingBox.lonEast = PolygonUtils.distanceMeters(latLng, new LatLng(centerLatitude, geoPoint2.longitude)) < PolygonUtils.distanceMeters(latLng, new LatLng(centerLatitude, tile.northeast.longitude)) ? geoPoint2.longitude : tile.northeast.longitude;
            GeoPoint geoPoint3 = latLngBounds.southwest.toGeoPoint();
            projection.toPixels(geoPoint3, point);
            // The southwest corner moves left and down by the same half-screen amounts.
            point.x = (int) (((float) point.x) - (((float) (rect.width() / 2)) * 1.0f));
            int height2 = (int) ((((float) (rect.height() / 2)) * 1.0f) + ((float) point.y));
            point.y = height2;
            projection.fromPixels(point.x, height2, geoPoint3, false);
            boundingBox.latSouth = PolygonUtils.distanceMeters(latLng, new LatLng(geoPoint3.latitude, centerLongitude)) < PolygonUtils.distanceMeters(latLng, new LatLng(tileSouthwest.latitude, centerLongitude)) ? geoPoint3.latitude : tileSouthwest.latitude;
            boundingBox.lonWest = PolygonUtils.distanceMeters(latLng, new LatLng(centerLatitude, geoPoint3.longitude)) < PolygonUtils.distanceMeters(latLng, new LatLng(centerLatitude, tileSouthwest.longitude)) ? geoPoint3.longitude : tileSouthwest.longitude;
            // The new limit is applied, then the view is refreshed.
            mapView.setScrollableAreaLimitDouble(boundingBox);
            mapView.refresh();
        } catch (Exception e) {
        }
    }
}
