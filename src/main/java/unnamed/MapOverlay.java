/*
 * Base class for map overlays. Each instance takes the next id from a counter shared by all
 * overlays and owns a draw rectangle and a touch rectangle. Every drawing and input hook has a
 * no-op or false default that subclasses override. drawOverlay resolves the map view's projection
 * and passes it to draw, and onTap routes taps on to onSingleTap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import hk.gov.nordatia.android.maps.util.BoundingBox;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class MapOverlay {
    /**
     * Shared by all overlays, so ids follow construction order starting at 1.
     */
    public static final AtomicInteger idCounter;
    public boolean enabled = true;
    public final int overlayId;
    public float scale;
    public final Rect drawRect;
    public final Rect touchRect;

    static {
        new AtomicInteger();
        new Rect();
        idCounter = new AtomicInteger(0);
    }

    public MapOverlay() {
        MapView.getTileSystem().getClass();
        new BoundingBox(85.05112877980658d, 180.0d, -85.05112877980658d, -180.0d);
        this.scale = 0.0f;
        // incrementAndGet can only yield 0 after the int counter wraps around past its maximum.
        int incrementAndGet = idCounter.incrementAndGet();
        // zero is skipped so every overlay gets a non-zero id
        if (incrementAndGet == 0) {
            incrementAndGet = idCounter.incrementAndGet();
        }
        this.overlayId = incrementAndGet;
        this.drawRect = new Rect();
        this.touchRect = new Rect();
    }

    public void draw(Canvas canvas, MapProjection mapProjection) {
    }

    public void drawOverlay(Canvas canvas, MapView mapView) {
        draw(canvas, mapView.getProjection());
    }

    /**
     * Overlays without a title return null.
     */
    public String getTitle() {
        return null;
    }

    public boolean isOpaque() {
        return false;
    }

    /**
     * Input hooks default to returning false; an overlay that handles an event overrides the
     * matching hook.
     */
    public boolean onFling(MotionEvent motionEvent, MapView mapView) {
        return false;
    }

    public boolean onKeyDown(int code, int value) {
        return false;
    }

    public void onDetach(MapView mapView) {
    }

    public boolean onLongPress(MotionEvent motionEvent, MapView mapView) {
        return false;
    }

    public boolean onSingleTap(MapView mapView, GeoPoint geoPoint) {
        return false;
    }

    /**
     * The tapped screen pixels are converted to a GeoPoint through the map projection.
     */
    public boolean onTap(MotionEvent motionEvent, MapView mapView) {
        // Screen coordinates are truncated to whole pixels before conversion.
        return onSingleTap(mapView, mapView.getProjection().fromPixels((int) motionEvent.getX(), (int) motionEvent.getY(), null, false));
    }
}
