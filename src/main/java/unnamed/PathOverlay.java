/*
 * Draws a list of geographic points on a MapView, either as a filled Path that may have holes or
 * as stroked segments through a LineDrawer, and turns taps on it into onClick calls. The
 * constructor picks the mode once: one of path and pathWrapper is non-null, and draw and onTap
 * branch on whether path is null. setPoints loads the geometry and recomputes center. draw
 * reprojects the geometry each frame and skips outlines that cannot reach the viewport, while
 * onTap hit-tests against the current projection. onDetach drops the geometry, so the other
 * methods expect to run before it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import hk.gov.nordatia.android.maps.util.BoundingBox;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PathOverlay extends BaseOverlay {

    /**
     * Filled mode paints with this only when it is non-null and its colour is not 0.
     */
    public Paint fillPaint;

    /**
     * Midpoint of the bounding box, written in place by setPoints; it is (0,0) when there are no
     * points.
     */
    public GeoPoint center;

    /**
     * Point list plus its projected, bounds and screen caches; null after onDetach.
     */
    public OutlineGeometry geometry;


    /**
     * Non-null only in flat mode; rebuilt on each draw and reused by onTap for the region hit
     * test.
     */
    public final Path path;

    /**
     * Non-null only in line mode; draw hands it the canvas and a PaintHolder before each drawLines
     * call.
     */
    public final LineDrawer pathWrapper;

    public final Paint strokePaint = new Paint();

    /**
     * Multiplied with the stroke width and scale to get the tap pick radius; fixed at 1.
     */
    public final float tolerance;

    public final MapView mapView;

    public final boolean closed;

    /**
     * PaintHolders that line mode draws in turn, one pass each, when firstPass is false.
     */
    public final ArrayList styles = new ArrayList();

    public final ArrayList items = new ArrayList();

    /**
     * While true, line mode draws a single pass with strokePaint instead of the styles list.
     */
    public boolean firstPass;

    /**
     * Reused buffers: draw fills mercatorMin with the box centre and mercatorMax with its
     * north-east corner, and fills screenMin and screenMax with their screen positions.
     */
    public final PointL mercatorMin, mercatorMax, screenMin, screenMax;

    /**
     * Display density, or 1 without a MapView; a higher density widens the pick radius.
     */
    public float scale = 1.0f;

    /**
     * Inner outlines built into the same path in filled mode; even-odd filling cuts them out.
     */
    public final ArrayList holes = new ArrayList();

    public PathOverlay(MapView mapView, boolean flatVertices, boolean closed) {
        tolerance = 1.0f;
        firstPass = true;
        mercatorMin = new PointL();
        mercatorMax = new PointL();
        screenMin = new PointL();
        screenMax = new PointL();
        new Point();
        new Point();
        this.mapView = mapView;
        this.closed = closed;
        if (mapView != null) {
            ViewHolderRegistry resProvider = mapView.getRepository();
            // One default MapBubble is created lazily per repository and handed to each overlay
            // that takes it from there.
            if (resProvider.defaultInfoWindow == null && resProvider.mapView != null) {
                resProvider.defaultInfoWindow = new MapBubble(R.layout.maps_dialog_layout, resProvider.mapView);
            }
            setInfoWindow(resProvider.defaultInfoWindow);
            scale = mapView.getContext().getResources().getDisplayMetrics().density;
        }
        ArrayList storedVertices = null;
        if (geometry != null) {
            storedVertices = geometry.points;
        }
        // flatVertices selects the filled Path mode; otherwise segments go through a LineDrawer
        // whose PaintHolder wraps strokePaint.
        if (flatVertices) {
            path = new Path();
            pathWrapper = null;
            geometry = new OutlineGeometry(path, closed);
        } else {
            path = null;
            pathWrapper = new LineDrawer(2);
            geometry = new OutlineGeometry(pathWrapper, closed);
            LineDrawer wrapper = pathWrapper;
            wrapper.paintHolder = new PaintHolder(strokePaint);
        }
        if (storedVertices != null) {
            setPoints(storedVertices);
        }
    }

    @Override
    public void onDetach(MapView mapView) {
        // Empties the point list, the cached path and the screen points before dropping the
        // geometry.
        if (geometry != null) {
            ArrayList vertices = geometry.points;
            vertices.clear();
            Path path = geometry.path;
            if (path != null) {
                path.reset();
            }
            geometry.screenPoints.size = 0;
            geometry = null;
        }
        holes.clear();
        items.clear();
        // Closes the bubble and unlinks its view and related object, then forgets it.
        if (infoWindow != null) {
            infoWindow.close();
            OverlayPopup overlay = infoWindow;
            overlay.close();
            View view = overlay.view;
            if (view != null) {
                view.setTag(null);
            }
            overlay.view = null;
            overlay.relatedObject = null;
            infoWindow = null;
        }
    }

    @Override
    public final boolean onTap(MotionEvent e, MapView mapView) {
        // Converts the tap to a GeoPoint, hit-tests it against the segments or the filled path,
        // and returns onClick's result on a hit, false on a miss.
        GeoPoint hit = null;
        MapProjection mapProjection = mapView.getProjection();
        GeoPoint position = mapProjection.fromPixels((int) e.getX(), (int) e.getY(), null, false);
        Path path = this.path;
        if (path == null) {
            // The pick radius is in pixels: a stroke width of 4 at density 2.5 gives 10, so a
            // segment counts when the tap is under 10 px away, compared squared as under 100.
            double pickRadius = strokePaint.getStrokeWidth() * scale * tolerance;
            OutlineGeometry outline = geometry;
            MapProjection protection = mapView.getProjection();
            outline.computeBounds();
            Point tapPixel = protection.toPixels(position, null);
            Rect viewport = protection.screenRect;
            double worldSize = protection.worldSize;
            PointL panWorld = new PointL();
            // Screen position of the outline's projected centre; it is used only to choose which
            // world copy the segments are projected into.
            PointL closestSegmentStart = protection.toScreen(outline.projectedCenter, 1.152921504606847E18d / worldSize, false, null);
            double viewCenterX = (viewport.left + viewport.right) / 2.0d;
            double viewCenterY = (viewport.top + viewport.bottom) / 2.0d;
            double ax = closestSegmentStart.x;
            double ay = closestSegmentStart.y;
            long dtWorld = Math.round(worldSize);
            int plusOffsets;
            int minusOffsets;
            // On a wrapping axis, offsetCount gives how many world widths the centre sits from the
            // view centre in each direction. The larger count wins, a tie goes to the negative
            // side, and panWorld shifts the points by that many world sizes.
            if (!outline.wrapVertically) {
                plusOffsets = 0;
                minusOffsets = 0;
            } else {
                plusOffsets = OutlineGeometry.offsetCount(ax, ay, viewCenterX, viewCenterY, 0L, dtWorld);
                minusOffsets = OutlineGeometry.offsetCount(ax, ay, viewCenterX, viewCenterY, 0L, -dtWorld);
            }
            panWorld.y = (plusOffsets <= minusOffsets ? -minusOffsets : plusOffsets) * dtWorld;
            if (!outline.wrapHorizontally) {
                plusOffsets = 0;
                minusOffsets = 0;
            } else {
                plusOffsets = OutlineGeometry.offsetCount(ax, ay, viewCenterX, viewCenterY, dtWorld, 0L);
                minusOffsets = OutlineGeometry.offsetCount(ax, ay, viewCenterX, viewCenterY, -dtWorld, 0L);
            }
            panWorld.x = dtWorld * (plusOffsets <= minusOffsets ? -minusOffsets : plusOffsets);
            // Projects the points to screen with that shift, so they land near the visible copy.
            outline.computeScreenPoints(protection, panWorld, closed, true, null);
            int width = viewport.width();
            int height = viewport.height();
            double offsetX = tapPixel.x;
            // Brings the tap pixel into the first world copy. With worldSize 512, x 1300 becomes
            // 276, and the loops below then try 276, 788 and so on while inside the viewport.
            while (offsetX - worldSize >= 0.0d) {
                offsetX -= worldSize;
            }
            double offsetY = tapPixel.y;
            while (offsetY - worldSize >= 0.0d) {
                offsetY -= worldSize;
            }
            ScreenPointList worldBuffer = outline.screenPoints;
            worldBuffer.getClass();
            long worldX = 0L;
            long worldY = 0L;
            boolean firstPoint = true;
            int index = 0;
            int segment = 0;
            double tol2 = pickRadius * pickRadius;
            // Look for a segment passing within the stroke tolerance of the tap, in every world copy on screen.
            search:
            while (index < worldBuffer.size) {
                // Each screen point after the first closes a segment with the previous one.
                // segment counts the points seen, so pairs segment-1 and segment in
                // projectedPoints are that segment's ends, provided both lists hold one entry per
                // point.
                PointL currentWorld = (PointL) worldBuffer.items.get(index);
                index++;
                long newWorldX = currentWorld.x;
                long newWorldY = currentWorld.y;
                if (firstPoint) {
                    firstPoint = false;
                } else {
                    for (double cursorX = offsetX; cursorX < width; cursorX += worldSize) {
                        for (double cursorY = offsetY; cursorY < height; cursorY += worldSize) {
                            double segStartX = worldX;
                            double segEndX = newWorldX;
                            double segEndY = newWorldY;
                            double segStartY = worldY;
                            // t is where the tap projects along the segment, and the tap's squared
                            // distance to that projected point is compared with the squared
                            // radius.
                            double t = SerialWriter.projectionFactor(cursorX, cursorY, segStartX, segStartY, segEndX, segEndY);
                            double projX = (segEndX - segStartX) * t + segStartX;
                            double projY = (segEndY - segStartY) * t + segStartY;
                            if (tol2 > SerialWriter.distanceSquared(cursorX, cursorY, projX, projY)) {
                                long[] vertexBuffer = outline.projectedPoints;
                                int previous = (segment - 1) * 2;
                                long prevVX = vertexBuffer[previous];
                                long prevVY = vertexBuffer[previous + 1];
                                int current = segment * 2;
                                long curVX = vertexBuffer[current];
                                long curVY = vertexBuffer[current + 1];
                                MapView.getTileSystem().getClass();
                                // The same t interpolates between the unshifted projected
                                // vertices, so the reported point does not depend on which world
                                // copy was hit.
                                hit = TileSystem.pixelToLatLng(
                                        (long) ((curVX - prevVX) * t + prevVX),
                                        (long) ((curVY - prevVY) * t + prevVY),
                                        1.152921504606847E18d, null, false, false);
                                // Stops at the first segment in range, so when segments overlap,
                                // the earliest in point order wins.
                                break search;
                            }
                        }
                    }
                }
                segment++;
                worldY = newWorldY;
                worldX = newWorldX;
            }
        } else {
            boolean contains;
            // Filled mode tests the path from the last draw. A Region built from it and clipped to
            // its bounds must contain the tap pixel, and the hit is then the tap position itself.
            if (path.isEmpty()) {
                contains = false;
            } else {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Region region = new Region();
                region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                contains = region.contains((int) e.getX(), (int) e.getY());
            }
            if (contains) {
                hit = position;
            }
        }
        if (hit != null) {
            return onClick(mapView, hit);
        }
        return false;
    }

    @Override
    public final void draw(Canvas canvas, MapProjection mapProjection) {
        OutlineGeometry outline = this.geometry;
        // Bounds are computed lazily and stay cached until setPoints clears boundsComputed.
        if (!outline.boundsComputed) {
            outline.computeBounds();
        }
        BoundingBox boundingBox = outline.boundingBox;
        double midLatitude = (boundingBox.latNorth + boundingBox.latSouth) / 2.0d;
        double midLongitude = boundingBox.getCenterLongitude();
        TileSystem tileSystem = mapProjection.tileSystem;
        double worldSize = mapProjection.worldSize;
        tileSystem.getClass();
        PointL centerWorld = this.mercatorMin;
        if (centerWorld == null) {
            centerWorld = new PointL();
        }
        // The box centre and north-east corner go to world coordinates at the fixed large scale,
        // then to screen pixels, giving the outline's on-screen centre and a centre-to-corner
        // radius.
        centerWorld.x = TileSystem.tileIndex(TileSystem.longitudeToX(midLongitude, true) * 1.152921504606847E18d, 1.152921504606847E18d, true);
        centerWorld.y = TileSystem.tileIndex(TileSystem.latitudeToY(midLatitude, true) * 1.152921504606847E18d, 1.152921504606847E18d, true);
        double north = boundingBox.latNorth;
        double east = boundingBox.lonEast;
        mapProjection.tileSystem.getClass();
        PointL cornerWorld = this.mercatorMax;
        if (cornerWorld == null) {
            cornerWorld = new PointL();
        }
        cornerWorld.x = TileSystem.tileIndex(TileSystem.longitudeToX(east, true) * 1.152921504606847E18d, 1.152921504606847E18d, true);
        cornerWorld.y = TileSystem.tileIndex(TileSystem.latitudeToY(north, true) * 1.152921504606847E18d, 1.152921504606847E18d, true);
        PointL screenCenter = this.screenMin;
        mapProjection.toScreen(this.mercatorMin, 1.152921504606847E18d / worldSize, true, screenCenter);
        PointL screenCorner = this.screenMax;
        mapProjection.toScreen(this.mercatorMax, 1.152921504606847E18d / worldSize, true, screenCorner);
        Rect viewport = mapProjection.screenRect;
        int halfWidth = viewport.width() / 2;
        int halfHeight = viewport.height() / 2;
        // boundsDiagonal is that radius, half the box diagonal. Drawing goes ahead when the centre
        // lies within the viewport's half-diagonal plus this radius of the viewport centre: a
        // 1080x1920 view has a half-diagonal of about 1101 px, so a radius of 200 allows about
        // 1301 px.
        double boundsDiagonal = Math.sqrt(SerialWriter.distanceSquared(this.screenMin.x, this.screenMin.y, this.screenMax.x, this.screenMax.y));

        // Skip drawing when the outline cannot reach the visible area.
        if (Math.sqrt(SerialWriter.distanceSquared(this.screenMin.x, this.screenMin.y, halfWidth, halfHeight)) <= Math.sqrt(SerialWriter.distanceSquared(0.0d, 0.0d, halfWidth, halfHeight)) + boundsDiagonal) {
            Path outPath = this.path;
            ArrayList items = this.items;
            Paint stroke = this.strokePaint;
            if (outPath != null) {
                // rewind clears the previous frame's contours. buildPath returns the world offset
                // it used, and the holes are built with that offset so they line up with the same
                // copy.
                outPath.rewind();
                this.geometry.ensureProjected(mapProjection);
                PointL offset = this.geometry.buildPath(mapProjection, null, items.size() > 0);
                Iterator iterator = items.iterator();
                if (iterator.hasNext()) {
                    throw CoreHelpers.elementError(iterator);
                }
                ArrayList holes = this.holes;
                if (holes != null) {
                    for (Object obj : holes) {
                        OutlineGeometry hole = (OutlineGeometry) obj;
                        hole.ensureProjected(mapProjection);
                        hole.buildPath(mapProjection, offset, items.size() > 0);
                    }
                    // Even-odd filling leaves areas covered by both a hole and the outer shape
                    // unfilled.
                    outPath.setFillType(Path.FillType.EVEN_ODD);
                }
                // Fill is drawn before stroke so the outline sits on top; a colour of 0, fully
                // transparent, skips that pass.
                if (this.fillPaint != null && this.fillPaint.getColor() != 0) {
                    canvas.drawPath(outPath, this.fillPaint);
                }
                if (stroke != null && stroke.getColor() != 0) {
                    canvas.drawPath(outPath, stroke);
                }
                Iterator iterator2 = items.iterator();
                if (iterator2.hasNext()) {
                    throw CoreHelpers.elementError(iterator2);
                }
            } else {
                LineDrawer wrapper = this.pathWrapper;
                // The LineDrawer draws straight onto this canvas, so it must be set before
                // drawLines.
                wrapper.canvas = canvas;
                this.geometry.ensureProjected(mapProjection);
                boolean firstItem = items.size() > 0;
                // With firstPass set, one pass uses a fresh PaintHolder around strokePaint.
                // Otherwise each PaintHolder in styles gets its own pass, and only the first pass
                // receives the items flag.
                if (this.firstPass) {
                    this.firstPass = true;
                    wrapper.getClass();
                    wrapper.paintHolder = new PaintHolder(stroke);
                    this.geometry.drawLines(mapProjection, firstItem);
                } else {
                    this.firstPass = false;
                    ArrayList styles = this.styles;
                    for (Object obj2 : styles) {
                        wrapper.paintHolder = (PaintHolder) obj2;
                        this.geometry.drawLines(mapProjection, firstItem);
                        firstItem = false;
                    }
                }
                Iterator iterator3 = items.iterator();
                if (iterator3.hasNext()) {
                    throw CoreHelpers.elementError(iterator3);
                }
                Iterator iterator4 = items.iterator();
                if (iterator4.hasNext()) {
                    throw CoreHelpers.elementError(iterator4);
                }
            }
            // The bubble is refreshed only when it is open and owned by this overlay, so a shared
            // bubble open for another overlay is left alone.
            if (this.infoWindow == null || !this.infoWindow.isOpen || this.infoWindow == null || this.infoWindow.owner != this) {
                return;
            }
            this.infoWindow.update();
        }
    }

    public final void setInfoWindow(MapBubble bubble) {
        PathOverlay it = this;
        // Gives up ownership of the old bubble only if this overlay holds it; the new bubble's
        // owner is not set here.
        if (it.infoWindow != null && it.infoWindow.owner == it) {
            it.infoWindow.owner = null;
        }
        it.infoWindow = bubble;
    }

    public final void setPoints(ArrayList points) {
        OutlineGeometry geometry = this.geometry;
        // Clears every cache, so projection, screen points and bounds are rebuilt from the new
        // points on next use.
        geometry.points.clear();
        geometry.projectedPoints = null;
        geometry.cachedSegments = null;
        geometry.boundsComputed = false;
        geometry.projected = false;
        geometry.reducer.reset();
        for (Object obj : points) {
            geometry.addPoint((GeoPoint) obj);
        }
        // An empty list resets center to (0,0) without computing bounds.
        if (this.geometry.points.size() == 0) {
            this.center = new GeoPoint(0.0d, 0.0d);
            return;
        }
        if (this.center == null) {
            this.center = new GeoPoint(0.0d, 0.0d);
        }
        OutlineGeometry outline = this.geometry;
        GeoPoint geoPoint = this.center;
        if (geoPoint == null) {
            outline.getClass();
            geoPoint = new GeoPoint(0.0d, 0.0d);
        }
        if (!outline.boundsComputed) {
            outline.computeBounds();
        }
        BoundingBox box = outline.boundingBox;
        // The centre is the box midpoint, written into the existing GeoPoint: north 22.5 and south
        // 22.1 give latitude 22.3, and longitude comes from getCenterLongitude.
        geoPoint.latitude = (box.latNorth + box.latSouth) / 2.0d;
        geoPoint.longitude = box.getCenterLongitude();
    }
}
