/*
 * Handles double-tap and confirmed single-tap gestures on a map view. Each callback first takes an
 * iterator positioned at the end of the overlay manager's overlay list, created while holding that
 * list's lock, and wraps it in an OverlayIterator. On a double tap, if the view allows it, the
 * touch point is projected into the view's shared tapPoint and the zoom is animated one level in
 * around that point over 500 ms, with zoom listeners notified first. On a confirmed single tap,
 * the nearest visible marker under the finger gets the tap; if no marker is hit, the first
 * non-marker overlay that accepts it does.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import hk.gov.nordatia.android.maps.views.MapView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public final class MapGestureHandler implements GestureDetector.OnDoubleTapListener {
    public final MapView mapView;

    public MapGestureHandler(MapView mapView) {
        this.mapView = mapView;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent event) {
        ListIterator<MapOverlay> it;
        OverlayManager overlayManager = (OverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        // The iterator is created under the list's monitor. If creating it throws, a null iterator
        // is passed to OverlayIterator.
        synchronized (overlayManager.overlays) {
            try {
                LinkedList<MapOverlay> list = overlayManager.overlays;
                it = list.listIterator(list.size());
            } catch (Exception e) {
                it = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(it);
        while (overlayIterator.hasNext()) {
            overlayIterator.next().getClass();
        }
        MapView mapView = this.mapView;
        // With double-tap zoom turned off, the event is returned unconsumed.
        if (!mapView.doubleTapZoomEnabled) {
            return false;
        }
        MapProjection projection = mapView.getProjection();
        // The rotation flag and the projection's matrix go to transformPoint, which writes the
        // converted touch position into mapView.tapPoint. The controller reads it back below.
        boolean rotated = projection.orientation != 0.0f;
        float x = event.getX();
        float y = event.getY();
        projection.transformPoint((int) x, (int) y, mapView.tapPoint, projection.transformMatrix, rotated);
        MapController controller = this.mapView.getController();
        Point point = this.mapView.tapPoint;
        int focusX = point.x;
        int focusY = point.y;
        MapControllerImpl mapControllerImpl = (MapControllerImpl) controller;
        MapView targetView = mapControllerImpl.mapView;
        // The target is one level above the current zoom, clamped to the view's range. For
        // example, at 17.4 with a maximum of 18 the target is 18. At exactly 18 the target equals
        // the current level.
        double targetZoom = targetView.getZoomLevelDouble() + 1.0d;
        if (targetZoom > targetView.getMaxZoomLevel()) {
            targetZoom = targetView.getMaxZoomLevel();
        }
        if (targetZoom < targetView.getMinZoomLevel()) {
            targetZoom = targetView.getMinZoomLevel();
        }
        double currentZoom = targetView.getZoomLevelDouble();
        // Zoom runs only if the clamped target differs from the current level in a direction that
        // zoomLevel still allows, and no animation is running. getAndSet(true) checks and claims
        // the flag in one step, so two quick double taps can't start overlapping animations. At
        // the maximum zoom, the tap goes unconsumed.
        if (((targetZoom < currentZoom && targetView.zoomLevel > targetView.getMinZoomLevel()) || (targetZoom > currentZoom && targetView.zoomLevel < targetView.getMaxZoomLevel())) && !targetView.isAnimating.getAndSet(true)) {
            // One OverlayFrame is built lazily and shared by every zoom listener. With no
            // listeners, none is created.
            OverlayFrame overlayFrame = null;
            ArrayList<?> listeners = targetView.zoomListeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                OverlayTapListener listener = (OverlayTapListener) listeners.get(i);
                if (overlayFrame == null) {
                    overlayFrame = new OverlayFrame(targetView, targetZoom);
                }
                listener.onZoom(overlayFrame);
            }
            // The zoom pivots on the projected tap point. The current level is stored as
            // startZoomLevel before the animator starts.
            targetView.setZoomCenter(focusX, focusY);
            targetView.startZoomLevel = targetView.getZoomLevelDouble();
            Math.pow(2.0d, targetZoom - currentZoom);
            ZoomAnimatorListener zoomAnimatorListener = new ZoomAnimatorListener(mapControllerImpl, currentZoom, targetZoom, null, null, null);
            // Progress runs from 0 to 1 over 500 ms. ZoomAnimatorListener gets both lifecycle and
            // per-frame callbacks and is built with currentZoom and targetZoom.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addListener(zoomAnimatorListener);
            animator.addUpdateListener(zoomAnimatorListener);
            animator.setDuration(500L);
            // The controller keeps a reference to the running animator.
            mapControllerImpl.zoomAnimator = animator;
            animator.start();
            return true;
        }
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent event) {
        ListIterator<MapOverlay> it;
        OverlayManager overlayManager = (OverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        synchronized (overlayManager.overlays) {
            try {
                LinkedList<MapOverlay> list = overlayManager.overlays;
                it = list.listIterator(list.size());
            } catch (Exception e) {
                it = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(it);
        while (overlayIterator.hasNext()) {
            overlayIterator.next().getClass();
        }
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ListIterator<MapOverlay> it;
        OverlayManager overlayManager = (OverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        synchronized (overlayManager.overlays) {
            try {
                LinkedList<MapOverlay> list = overlayManager.overlays;
                it = list.listIterator(list.size());
            } catch (Exception e) {
                it = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(it);
        // The tapped marker closest to the touch point wins; other overlays are asked only while no marker is hit.
        Double closestDistance = null;
        Marker2 closestMarker = null;
        boolean handled = false;
        while (overlayIterator.hasNext()) {
            MapOverlay next = (MapOverlay) overlayIterator.next();
            if (next instanceof Marker2) {
                Marker2 candidate = (Marker2) next;
                Rect rect = candidate.screenRect;
                Double distance = null;
                // A marker qualifies only when it has primary or secondary content, is visible,
                // has non-zero alpha, and its screen rectangle contains the touch point.
                if ((candidate.primaryContent == null && candidate.secondaryContent == null) ? false : candidate.visible && candidate.alpha != 0.0f && candidate.visible && rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    // The distance is measured from the touch point to the rectangle's centre. For
                    // example, touch (100,100) and centre (103,104) give 5.
                    distance = Double.valueOf(Math.sqrt(Math.pow(rect.centerX() - ((int) motionEvent.getX()), 2.0d) + Math.pow(rect.centerY() - ((int) motionEvent.getY()), 2.0d)));
                }
                // Only a strictly smaller distance replaces the current pick, so on a tie the
                // marker met first stays.
                if (distance != null && (closestDistance == null || closestDistance.doubleValue() > distance.doubleValue())) {
                    closestMarker = candidate;
                    closestDistance = distance;
                }
            } else if (closestMarker == null && (handled = next.onTap(motionEvent, this.mapView))) {
                break;
            }
        }
        // A true from a non-marker overlay is returned as is. Otherwise the closest marker, if
        // there is one, handles the tap. When nothing was hit, the result is false.
        return (handled || closestMarker == null) ? handled : closestMarker.onTap(motionEvent, this.mapView);
    }
}
