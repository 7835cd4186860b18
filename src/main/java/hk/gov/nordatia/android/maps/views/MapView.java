/*
 * Touch events enter through onTouchEvent, which feeds a pinch detector and, while no pinch is
 * running, a drag, fling and double-tap detector. Their callbacks end in scrollMapBy or
 * setZoomLevel. Both send the new position through setCenter, which clamps latitude, wraps or
 * clamps longitude and keeps the centre inside any scrollable box; they then ask for a redraw and
 * restart a 100 ms timer whose firing reports the camera as idle. Every pixel conversion is
 * derived from the centre and zoom level through getMapSize. A zoom focus must be set just before
 * the zoom call, because every setZoomLevel call resets it to the middle.
 */
package hk.gov.nordatia.android.maps.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import hk.gov.nordatia.android.maps.util.BoundingBox;
import hk.gov.nordatia.android.maps.util.GeoPoint;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera of a Web-Mercator tile map: centre, zoom level and orientation, moved by drag,
 * fling, pinch and double tap. Overlays and tiles are drawn by what the callers attach (child
 * views, overlays in {@link #overlays}); this view keeps the state they read and tells them when
 * to draw again ({@link #refresh()}), when it is touched ({@link #touchObservable}) and when the
 * camera has stopped ({@link #cameraIdleObservable}).
 */
public class MapView extends ViewGroup {
    /**
     * getMapSize starts from this edge length: at zoom 0 with density 1 the whole map is 256
     * pixels wide, and at zoom 3 it is 2048.
     */
    public static final int TILE_SIZE = 256;

    /**
     * Set by the first onLayout. Until then the view has no size, so setZoomLevel takes its else
     * branch and zooms around the middle.
     */
    public boolean layoutOccurred;
    /**
     * Runnables queued here run once, in order, on the first layout, and the list is then cleared;
     * entries that are not Runnable are skipped and dropped.
     */
    public final ArrayList<Object> onFirstLayoutListeners = new ArrayList<>();
    public final ArrayList<Object> mapListeners = new ArrayList<>();
    public Object mapListener;
    public final ArrayList<Object> zoomListeners = new ArrayList<>();
    public final ArrayList<Object> overlays = new ArrayList<>();
    public Object clickListener;

    public boolean latitudeLimitEnabled;
    public BoundingBox scrollableAreaLimit;
    /**
     * The latitudes at which the Mercator map is square. clampLatitude keeps every projected
     * latitude within them, which also keeps the log in the y formula finite, since at ±90 the
     * divisor 1 − sin would be 0.
     */
    public double maxLatitude = 85.05112877980658d;
    public double minLatitude = -85.05112877980658d;
    /**
     * When false, wrapLongitude clamps to ±180 instead of wrapping round.
     */
    public boolean horizontalWrapEnabled = true;
    public boolean verticalWrapEnabled = true;

    public boolean touchEnabled = true;
    public boolean zoomEnabled = true;
    public boolean flingEnabled = true;
    public boolean doubleTapZoomEnabled = true;
    public boolean isFlinging;
    /**
     * One-shot flag: the next fling is ignored. onFling clears it even when flinging or touch is
     * disabled.
     */
    public boolean skipNextFling;
    /**
     * One-shot like skipNextFling, but it is only checked and cleared once flinging and touch are
     * both enabled.
     */
    public boolean flingSuppressed;
    public final Scroller scroller;
    /**
     * Screen position of the last accepted double tap.
     */
    public final Point tapPoint = new Point();
    public final AtomicBoolean isAnimating = new AtomicBoolean(false);

    public double zoomLevel = 0d;
    public double startZoomLevel;
    public double minZoomLevel = 0d;
    public double maxZoomLevel = 20d;
    public boolean tilesScaledToDpi;
    public float mapOrientation;
    public final GeoPoint center = new GeoPoint(0d, 0d);
    /**
     * Screen focus for the next setZoomLevel call; that call resets it to the middle of the view.
     */
    public final Point zoomCenter = new Point();

    public final PublishSubject<Object> cameraIdleObservable = PublishSubject.create();
    public final PublishSubject<MotionEvent> touchObservable = PublishSubject.create();

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger going down stops a running fling, so the map does not keep sliding
                // under the finger.
                if (isFlinging) {
                    scroller.forceFinished(true);
                    isFlinging = false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!touchEnabled) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the new one. Dragging
                // left gives a positive x, which raises the map scroll x and moves the centre
                // east, so the content follows the finger.
                scrollMapBy(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!flingEnabled || !touchEnabled || skipNextFling) {
                    skipNextFling = false;
                    return false;
                }
                if (flingSuppressed) {
                    flingSuppressed = false;
                    return false;
                }
                isFlinging = true;
                // The fling runs in its own coordinates, starting at 0,0 with unbounded limits.
                // Velocity is negated to match onScroll's sign, and computeScroll turns each
                // step's change into a scrollMapBy.
                scroller.fling(0, 0, -(int) velocityX, -(int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                        Integer.MIN_VALUE, Integer.MAX_VALUE);
                // Reset so that the first computeScroll delta is measured from the fling's start.
                lastFlingX = 0;
                lastFlingY = 0;
                // The redraw makes the view call computeScroll, which runs the first fling step.
                postInvalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapZoomEnabled || !zoomEnabled) {
                    return false;
                }
                tapPoint.set((int) e.getX(), (int) e.getY());
                setZoomCenter((int) e.getX(), (int) e.getY());
                // One level doubles the map size, so a double tap magnifies by 2 around the tap
                // point, clamped to the maximum by setZoomLevel.
                setZoomLevel(getZoomLevelDouble() + 1d);
                return true;
            }
        });
        this.scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled) {
                    return false;
                }
                setZoomCenter((int) detector.getFocusX(), (int) detector.getFocusY());
                // Converts the frame's scale factor to levels with log2: a factor of 2 gives +1,
                // 0.5 gives −1, and 1.1 gives about +0.14.
                setZoomLevel(getZoomLevelDouble() + Math.log(detector.getScaleFactor()) / Math.log(2d));
                return true;
            }
        });
    }

    /**
     * Scroller position at the previous computeScroll step; differences from it move the map.
     */
    private int lastFlingX;
    private int lastFlingY;

    // ---- camera

    public double getZoomLevelDouble() {
        return zoomLevel;
    }

    public double getMinZoomLevel() {
        return minZoomLevel;
    }

    public double getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMinZoomLevel(Double level) {
        // null restores the default of 0. The current level is applied again so that it is clamped
        // into the new range.
        minZoomLevel = level == null ? 0d : level;
        setZoomLevel(zoomLevel);
    }

    public void setMaxZoomLevel(Double level) {
        maxZoomLevel = level == null ? 20d : level;
        setZoomLevel(zoomLevel);
    }

    /**
     * Zooms to the level (kept within the limits), keeping the point under the zoom centre
     * (setZoomCenter, else the middle) in place; returns the level applied.
     */
    public double setZoomLevel(double level) {
        double newLevel = Math.max(minZoomLevel, Math.min(maxZoomLevel, level));
        if (newLevel != zoomLevel) {
            // A focus away from the middle needs the centre moved so the point under the focus
            // stays put. Before the first layout, or with the focus already at the middle, only
            // the level changes.
            if (layoutOccurred && (zoomCenter.x != getWidth() / 2 || zoomCenter.y != getHeight() / 2)) {
                double scale = Math.pow(2d, newLevel - zoomLevel);
                double dx = zoomCenter.x - getWidth() / 2d;
                double dy = zoomCenter.y - getHeight() / 2d;
                zoomLevel = newLevel;
                // After the level change getMapScrollX already returns the old value times scale,
                // so the extra scroll is dx·(scale−1). From 10 to 11 with the focus 100 px right
                // of the middle: scale 2, scroll 100 px east, and the focused point stays 100 px
                // right of the middle.
                scrollMapBy((float) (dx * (scale - 1d)), (float) (dy * (scale - 1d)));
            } else {
                zoomLevel = newLevel;
                refresh();
            }
            // Runs only when the level really changes; a request clamped to the current level
            // restarts no idle timer.
            onCameraChanged();
        }
        // The focus holds for one zoom step; later steps zoom around the middle again.
        zoomCenter.set(getWidth() / 2, getHeight() / 2);
        return zoomLevel;
    }

    public double applyZoomLevel(double level) {
        return setZoomLevel(level);
    }

    public void setZoomCenter(int x, int y) {
        zoomCenter.set(x, y);
    }

    public GeoPoint getMapCenter() {
        return new GeoPoint(center);
    }

    /**
     * Moves the camera to the point (used before the first layout too).
     */
    public void setExpectedCenter(GeoPoint point) {
        // Goes through setCenter, so the point is clamped, wrapped and held inside any scrollable
        // box before it is stored.
        setCenter(point.latitude, point.longitude);
        refresh();
        onCameraChanged();
    }

    /**
     * Keeps the centre inside the box (null: anywhere).
     */
    public void setScrollableAreaLimitDouble(BoundingBox box) {
        scrollableAreaLimit = box;
        if (box != null) {
            // Applies the current centre again, so it is pulled into the new box at once.
            setExpectedCenter(center);
        }
    }

    public float getMapOrientation() {
        return mapOrientation;
    }

    public void setMapOrientation(float degrees) {
        // Java's remainder keeps the sign: 450 becomes 90 and −450 becomes −90.
        mapOrientation = degrees % 360f;
        refresh();
    }

    public void setHorizontalMapRepetitionEnabled(boolean enabled) {
        horizontalWrapEnabled = enabled;
    }

    public void setVerticalMapRepetitionEnabled(boolean enabled) {
        verticalWrapEnabled = enabled;
    }

    public void setTilesScaledToDpi(boolean scaled) {
        tilesScaledToDpi = scaled;
        refresh();
    }

    public void setMultiTouchControls(boolean enabled) {
        // This and setZoomGesturesEnabled write the same zoomEnabled flag; only the latter also
        // sets double-tap zoom.
        zoomEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomEnabled = enabled;
        doubleTapZoomEnabled = enabled;
    }

    // ---- Web Mercator, in pixels of the whole map at the current zoom level

    /**
     * The size of the whole map in pixels at the zoom level.
     */
    public double getMapSize() {
        // With DPI scaling on, each tile edge is 256 times the display density; a density of 2 at
        // zoom 0 gives 512.
        float density = tilesScaledToDpi ? getResources().getDisplayMetrics().density : 1f;
        return TILE_SIZE * density * Math.pow(2d, zoomLevel);
    }

    public long getMapScrollX() {
        // Longitude −180..180 maps linearly onto 0..size; at zoom 0 with density 1, longitude 0
        // gives 128.
        return Math.round((center.longitude + 180d) / 360d * getMapSize());
    }

    public long getMapScrollY() {
        double sin = Math.sin(Math.toRadians(clampLatitude(center.latitude)));
        // Mercator y measured from the top: latitude 0 gives half the size, and northern latitudes
        // give smaller values.
        return Math.round((0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * getMapSize());
    }

    public int getMapCenterOffsetX() {
        return 0;
    }

    public int getMapCenterOffsetY() {
        return 0;
    }

    /**
     * The point at the map pixel (x, y) of the current zoom level.
     */
    public GeoPoint fromMapPixels(double x, double y) {
        double size = getMapSize();
        double lng = x / size * 360d - 180d;
        // Inverse of the y formula: y = 0 gives n = π and atan(sinh π) ≈ 85.05°, the top edge.
        double n = Math.PI - 2d * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new GeoPoint(clampLatitude(lat), wrapLongitude(lng));
    }

    /**
     * The screen pixel of the point.
     */
    public Point toScreenPixels(GeoPoint point, Point reuse) {
        Point out = reuse != null ? reuse : new Point();
        double size = getMapSize();
        double x = (point.longitude + 180d) / 360d * size;
        double sin = Math.sin(Math.toRadians(clampLatitude(point.latitude)));
        double y = (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * size;
        // Subtracting the centre's map pixel and adding half the view size puts the centre at the
        // middle of the view.
        out.set((int) Math.round(x - getMapScrollX() + getWidth() / 2d), (int) Math.round(y - getMapScrollY() + getHeight() / 2d));
        return out;
    }

    /**
     * The point under the screen pixel.
     */
    public GeoPoint fromScreenPixels(int x, int y) {
        return fromMapPixels(getMapScrollX() + x - getWidth() / 2d, getMapScrollY() + y - getHeight() / 2d);
    }

    private void scrollMapBy(float dx, float dy) {
        // The map pixel under the middle, plus the offset, becomes the new centre; setCenter then
        // clamps it.
        GeoPoint point = fromMapPixels(getMapScrollX() + dx, getMapScrollY() + dy);
        setCenter(point.latitude, point.longitude);
        refresh();
        onCameraChanged();
    }

    private double clampLatitude(double latitude) {
        return Math.max(minLatitude, Math.min(maxLatitude, latitude));
    }

    private double wrapLongitude(double longitude) {
        if (!horizontalWrapEnabled) {
            return Math.max(-180d, Math.min(180d, longitude));
        }
        // Shifts longitude to 0..360, wraps it and shifts it back: 190 gives 10 − 180 = −170, and
        // −190 gives −10 + 360 − 180 = 170.
        double lng = (longitude + 180d) % 360d;
        return (lng < 0 ? lng + 360d : lng) - 180d;
    }

    /**
     * The point moved into the scrollable area, if one is set.
     */
    private void setCenter(double latitude, double longitude) {
        double lat = clampLatitude(latitude);
        double lng = wrapLongitude(longitude);
        BoundingBox box = scrollableAreaLimit;
        if (box != null) {
            // Takes min and max of the two box latitudes, so the box works whichever of south or
            // north is larger.
            lat = Math.max(Math.min(box.latSouth, box.latNorth), Math.min(Math.max(box.latSouth, box.latNorth), lat));
            // Longitude is clamped only when west ≤ east; a box with west > east leaves the
            // wrapped longitude as it is.
            if (box.lonWest <= box.lonEast) {
                lng = Math.max(box.lonWest, Math.min(box.lonEast, lng));
            }
        }
        center.latitude = lat;
        center.longitude = lng;
    }

    private void onCameraChanged() {
        // Debounce: each change cancels the pending notice, so idle fires once, 100 ms after the
        // last change of a gesture.
        removeCallbacks(cameraIdleNotifier);
        postDelayed(cameraIdleNotifier, 100L);
    }

    private final Runnable cameraIdleNotifier = new Runnable() {
        @Override
        public void run() {
            cameraIdleObservable.onNext(MapView.this);
        }
    };

    // ---- drawing and touch

    /**
     * Draws the map again.
     */
    public void refresh() {
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (isFlinging) {
            // computeScrollOffset moves the scroller to the current time and returns false once
            // the fling is over. The redraw that scrollMapBy requests brings the next step.
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                scrollMapBy(x - lastFlingX, y - lastFlingY);
                lastFlingX = x;
                lastFlingY = y;
            } else {
                isFlinging = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is published before any gesture handling, even while touch is disabled.
        touchObservable.onNext(event);
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        // The drag, fling and tap detector is skipped during a pinch, so two fingers zoom without
        // also panning.
        if (!scaleGestureDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every visible child is placed at the top-left corner at its measured size.
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        if (!layoutOccurred) {
            layoutOccurred = true;
            // From now on setZoomLevel can compare the focus with the real middle of the view.
            zoomCenter.set((r - l) / 2, (b - t) / 2);
            // Iterates over a copy, so a listener that adds to the list does not break the loop;
            // such additions are cleared with the rest.
            for (Object listener : new ArrayList<>(onFirstLayoutListeners)) {
                if (listener instanceof Runnable) {
                    ((Runnable) listener).run();
                }
            }
            onFirstLayoutListeners.clear();
        }
    }

    /**
     * Stops the camera and forgets the listeners; the view is not used again.
     */
    public void destroy() {
        // Stops any fling, and removes a pending idle notice so it cannot fire after destruction.
        scroller.forceFinished(true);
        removeCallbacks(cameraIdleNotifier);
        mapListeners.clear();
        zoomListeners.clear();
        overlays.clear();
        onFirstLayoutListeners.clear();
        mapListener = null;
        clickListener = null;
    }
}
