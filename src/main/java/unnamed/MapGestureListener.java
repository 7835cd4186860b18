/*
 * Turns Android gesture callbacks into map behaviour for a MapView. A down stops any running
 * fling, a scroll moves the map by the reported distance, and a fling starts the view's Scroller
 * with inverted velocities. Every callback may walk the overlay manager's list through an
 * OverlayIterator built from a ListIterator placed after the last entry, and only onLongPress lets
 * an overlay consume the event. All shared state lives on the MapView: isFlinging, touchEnabled,
 * flingEnabled, and the one-shot skipNextFling and flingSuppressed flags.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import hk.gov.nordatia.android.maps.views.MapView;

import java.util.LinkedList;
import java.util.ListIterator;

public final class MapGestureListener implements GestureDetector.OnGestureListener {
    /**
     * The view whose fling, scroll and touch flags this listener reads and updates.
     */
    public final MapView mapView;

    public MapGestureListener(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * A new touch stops a running fling first, so the map halts under the finger. Overlays are
     * walked only when touch is enabled, and every path returns true.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        MapView map = this.mapView;
        if (map.isFlinging) {
            Scroller scroller = map.scroller;
            if (scroller != null) {
                scroller.abortAnimation();
            }
            map.isFlinging = false;
        }
        if (map.touchEnabled) {
            MapOverlayManager overlayManager = (MapOverlayManager) map.getOverlayManager();
            ListIterator listIterator;
            // The list's lock is held only while the iterator is created; if creation throws, a
            // null iterator is handed to OverlayIterator.
            synchronized (overlayManager.overlays) {
                try {
                    LinkedList linkedList = overlayManager.overlays;
                    // Starting at size() places the ListIterator after the last overlay.
                    listIterator = linkedList.listIterator(linkedList.size());
                } catch (Exception ignored) {
                    listIterator = null;
                }
            }
            OverlayIterator overlayIterator = new OverlayIterator(listIterator);
            while (overlayIterator.hasNext()) {
                ((MapOverlay) overlayIterator.next()).getClass();
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        boolean canFling;
        MapView map = this.mapView;
        // A fling is refused when flinging is disabled or skipNextFling is set.
        if (!map.flingEnabled || map.skipNextFling) {
            canFling = false;
        } else {
            canFling = true;
        }
        if (!canFling) {
            // skipNextFling is consumed here, so it cancels exactly one fling.
            map.skipNextFling = false;
            return false;
        } else if (!map.touchEnabled) {
            return false;
        } else {
            MapOverlayManager overlayManager = (MapOverlayManager) map.getOverlayManager();
            ListIterator listIterator;
            synchronized (overlayManager.overlays) {
                try {
                    LinkedList linkedList = overlayManager.overlays;
                    listIterator = linkedList.listIterator(linkedList.size());
                } catch (Exception ignored) {
                    listIterator = null;
                }
            }
            OverlayIterator overlayIterator = new OverlayIterator(listIterator);
            while (overlayIterator.hasNext()) {
                ((MapOverlay) overlayIterator.next()).getClass();
            }
            // flingSuppressed is also one-shot: it is cleared and the fling is ignored, but only
            // after the overlays have been walked.
            if (map.flingSuppressed) {
                map.flingSuppressed = false;
                return false;
            }
            // isFlinging is set before the scroller starts, so the next onDown can abort the
            // animation.
            map.isFlinging = true;
            Scroller scroller = map.scroller;
            if (scroller != null) {
                // Velocities are negated because the scroller tracks the map's scroll offset,
                // which moves opposite to the finger: a velocityX of 1200 reaches the scroller as
                // -1200. The integer min and max bounds leave the fling unclamped.
                scroller.fling((int) map.getMapScrollX(), (int) map.getMapScrollY(), -((int) velocityX), -((int) velocityY), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            }
            return true;
        }
    }

    /**
     * Long presses are ignored while touchState reports mode 2. Otherwise overlays are offered the
     * event until one of them returns true.
     */
    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        MapView map = this.mapView;
        TouchState touchState = map.touchState;
        if (touchState == null || touchState.mode != 2) {
            MapOverlayManager overlayManager = (MapOverlayManager) map.getOverlayManager();
            ListIterator listIterator;
            synchronized (overlayManager.overlays) {
                try {
                    LinkedList linkedList = overlayManager.overlays;
                    listIterator = linkedList.listIterator(linkedList.size());
                } catch (Exception ignored) {
                    listIterator = null;
                }
            }
            OverlayIterator overlayIterator = new OverlayIterator(listIterator);
            // Stop at the first overlay that handles the long press
            while (overlayIterator.hasNext() && !((MapOverlay) overlayIterator.next()).onLongPress(motionEvent, map)) {
            }
        }
    }

    /**
     * When touch is disabled this returns false without walking the overlays.
     */
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        MapView map = this.mapView;
        if (!map.touchEnabled) {
            return false;
        }
        MapOverlayManager overlayManager = (MapOverlayManager) map.getOverlayManager();
        ListIterator listIterator;
        synchronized (overlayManager.overlays) {
            try {
                LinkedList linkedList = overlayManager.overlays;
                listIterator = linkedList.listIterator(linkedList.size());
            } catch (Exception ignored) {
                listIterator = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(listIterator);
        while (overlayIterator.hasNext()) {
            ((MapOverlay) overlayIterator.next()).getClass();
        }
        // The gesture's incremental distances are truncated to whole pixels, so 2.7 and -1.4
        // scroll by 2 and -1.
        map.scrollBy((int) distanceX, (int) distanceY);
        return true;
    }

    /**
     * Walks the overlays whatever touchEnabled is set to; nothing else happens for a show-press.
     */
    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        MapOverlayManager overlayManager = (MapOverlayManager) this.mapView.getOverlayManager();
        ListIterator listIterator;
        synchronized (overlayManager.overlays) {
            try {
                LinkedList linkedList = overlayManager.overlays;
                listIterator = linkedList.listIterator(linkedList.size());
            } catch (Exception ignored) {
                listIterator = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(listIterator);
        while (overlayIterator.hasNext()) {
            ((MapOverlay) overlayIterator.next()).getClass();
        }
    }

    /**
     * Walks the overlays and returns false on every path, so the tap is reported as unhandled.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        MapOverlayManager overlayManager = (MapOverlayManager) this.mapView.getOverlayManager();
        ListIterator listIterator;
        synchronized (overlayManager.overlays) {
            try {
                LinkedList linkedList = overlayManager.overlays;
                listIterator = linkedList.listIterator(linkedList.size());
            } catch (Exception ignored) {
                listIterator = null;
            }
        }
        OverlayIterator overlayIterator = new OverlayIterator(listIterator);
        while (overlayIterator.hasNext()) {
            ((MapOverlay) overlayIterator.next()).getClass();
        }
        return false;
    }
}
