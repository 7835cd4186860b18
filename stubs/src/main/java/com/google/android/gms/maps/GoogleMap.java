// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Shape;

import java.util.ArrayList;
import java.util.List;

/** A map of what is added to it, drawn by its MapView over a plain background with the camera's Web Mercator projection. */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** Everything added, in the order drawn (markers above the rest). */
    public final List<Shape> shapes = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private float minZoom = 2, maxZoom = 21;
    private LatLngBounds targetBounds;
    private boolean cameraNoticePending;
    private Marker infoMarker;
    private View infoView;
    private final Rect infoRect = new Rect();

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChange;
    private OnCameraIdleListener onCameraIdle;
    private OnCameraMoveListener onCameraMove;
    private OnCameraMoveStartedListener onCameraMoveStarted;
    private OnMapClickListener onMapClick;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowClickListener onInfoWindowClick;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions o) { return new Marker(o, shapes, view); }
    public Polygon addPolygon(PolygonOptions o) { return new Polygon(o, shapes, view); }
    public Polyline addPolyline(PolylineOptions o) { return new Polyline(o, shapes, view); }
    public Circle addCircle(CircleOptions o) { return new Circle(o, shapes, view); }
    public GroundOverlay addGroundOverlay(GroundOverlayOptions o) { return new GroundOverlay(o, shapes, view); }

    public void clear() {
        shapes.clear();
        view.postInvalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return new Projection(camera, w, h, view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, view.getResources().getDisplayMetrics().density), 3);
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void stopAnimation() {}

    /** Sets the camera within the zoom and target limits, then tells the camera listeners on the main thread. */
    void setCamera(CameraPosition c, int reason) {
        LatLng t = c.target;
        if (targetBounds != null) {
            t = new LatLng(Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, t.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, t.longitude)));
        }
        camera = new CameraPosition(t, Math.max(minZoom, Math.min(maxZoom, c.zoom)));
        view.postInvalidate();
        if (cameraNoticePending) return;
        cameraNoticePending = true;
        handler.post(() -> {
            cameraNoticePending = false;
            if (onCameraMoveStarted != null) onCameraMoveStarted.onCameraMoveStarted(reason);
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (onCameraChange != null) onCameraChange.onCameraChange(camera);
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    public float getMaxZoomLevel() { return maxZoom; }
    public void setMinZoomPreference(float zoom) { minZoom = zoom; }
    public void setMaxZoomPreference(float zoom) { maxZoom = zoom; }
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) { targetBounds = bounds; }
    public UiSettings getUiSettings() { return uiSettings; }

    /** Tiles are not drawn here, so every map type shows the plain background. */
    public void setMapType(int type) {}

    /** The stand-in draws no controls, so there is nothing to pad. */
    public void setPadding(int left, int top, int right, int bottom) {}

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { onCameraChange = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdle = l; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { onCameraMove = l; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { onCameraMoveStarted = l; }
    public void setOnMapClickListener(OnMapClickListener l) { onMapClick = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClick = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { onInfoWindowClick = l; }

    /** The stand-in has no long clicks, drags of markers or clicks on shapes: these listeners are never called. */
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener l) {}
    public void setOnMarkerDragListener(OnMarkerDragListener l) {}
    public void setOnCircleClickListener(OnCircleClickListener l) {}
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener l) {}
    public void setOnPolygonClickListener(OnPolygonClickListener l) {}
    public void setOnPolylineClickListener(OnPolylineClickListener l) {}

    /** Everything is drawn at once, so the map has loaded once the main thread gets to it. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        handler.post(callback::onMapLoaded);
    }

    public void snapshot(SnapshotReadyCallback callback) {
        handler.post(() -> {
            // The snapshot is drawn from this view, so it holds only the plain background, shapes
            // and info window, while the library's snapshot also holds the map imagery.
            Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(b));
            callback.onSnapshotReady(b);
        });
    }

    void draw(Canvas canvas) {
        canvas.drawColor(0xFFAAD3DF);
        Projection p = getProjection();
        List<Shape> order = new ArrayList<>(shapes);
        order.sort((a, b) -> a instanceof Marker == b instanceof Marker ? Float.compare(a.getZIndex(), b.getZIndex()) : a instanceof Marker ? 1 : -1);
        Marker shown = null;
        for (Shape s : order) {
            if (!s.isVisible()) continue;
            s.draw(canvas, p);
            if (s instanceof Marker && ((Marker) s).isInfoWindowShown()) shown = (Marker) s;
        }
        if (shown != infoMarker) {
            infoMarker = shown;
            infoView = shown == null ? null : infoWindow(shown);
        }
        if (infoView == null) return;
        infoView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        infoView.layout(0, 0, infoView.getMeasuredWidth(), infoView.getMeasuredHeight());
        Point at = shown.getInfoWindowPoint(p);
        infoRect.set(at.x - infoView.getWidth() / 2, at.y - infoView.getHeight(), at.x + (infoView.getWidth() + 1) / 2, at.y);
        canvas.save();
        canvas.translate(infoRect.left, infoRect.top);
        infoView.draw(canvas);
        canvas.restore();
    }

    private View infoWindow(Marker m) {
        View v = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(m);
        if (v == null && infoWindowAdapter != null) v = infoWindowAdapter.getInfoContents(m);
        if (v == null && m.getTitle() != null) {
            TextView t = new TextView(view.getContext());
            t.setText(m.getSnippet() == null ? m.getTitle() : m.getTitle() + "\n" + m.getSnippet());
            t.setBackgroundColor(Color.WHITE);
            int pad = (int) (8 * view.getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, pad, pad);
            v = t;
        }
        return v;
    }

    /** A tap: on the info window shown, else on the topmost marker there, else on the map. */
    void onTap(int x, int y) {
        if (infoView != null && infoMarker.isInfoWindowShown() && infoRect.contains(x, y)) {
            if (onInfoWindowClick != null) onInfoWindowClick.onInfoWindowClick(infoMarker);
            return;
        }
        Projection p = getProjection();
        for (int i = shapes.size() - 1; i >= 0; i--) {
            Shape s = shapes.get(i);
            if (s instanceof Marker && s.isVisible() && ((Marker) s).getScreenBounds(p).contains(x, y)) {
                Marker m = (Marker) s;
                if (onMarkerClick == null || !onMarkerClick.onMarkerClick(m)) {
                    m.showInfoWindow();
                    moveCamera(CameraUpdateFactory.newLatLng(m.getPosition()));
                }
                return;
            }
        }
        if (infoMarker != null) infoMarker.hideInfoWindow();
        if (onMapClick != null) onMapClick.onMapClick(p.fromScreenLocation(new Point(x, y)));
    }

    /** A drag by (dx, dy) pixels moves the camera target the other way. */
    void onDrag(float dx, float dy) {
        Projection p = getProjection();
        Point c = p.toScreenLocation(camera.target);
        setCamera(new CameraPosition(p.fromScreenLocation(new Point((int) (c.x - dx), (int) (c.y - dy))), camera.zoom), 1);
    }

    public interface OnCameraChangeListener { void onCameraChange(CameraPosition position); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay overlay); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
}
