/*
 * Gives each overlay's accessibilityId to accessibility services as a virtual view id.
 * getVirtualViewAt and getVisibleVirtualViews walk the overlay list from its end, through a
 * ReverseIterator. populateNode and performAction look an overlay up by id through getById.
 * Integer.MIN_VALUE stands for "no overlay" in the hit test and in both traversal links.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import hk.gov.nordatia.android.maps.views.MapView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 *  Exposes the overlays of a map view as virtual views for accessibility services.
 *  Hit tests and the list of visible views go through the overlays from the last one to the first.
 */

public final class MapAccessibilityHelper extends TouchExplorationHelper {

  public final MapView mapView;
  /**
   * An all-zero Rect, shared by every instance, that is used as bounds when there is no overlay
   * for the id or it has no drawRect.
   */
  public static final Rect tempRect = new Rect();

  /**
   * The first MapView is asked for overlays; the second is the host handed to the superclass.
   */
  public MapAccessibilityHelper(final MapView mapView, final MapView host) {
    super(host);
    this.mapView = mapView;
  }

  @Override
  public final int getVirtualViewAt(final float x, final float y) {
    int keyFocusedItem = Integer.MIN_VALUE;
    OverlayManager overlayManager = (OverlayManager) mapView.overlayManager;
    ListIterator listIterator;
    synchronized (overlayManager.overlays) {
      listIterator = null;
      // If creating the iterator throws, listIterator stays null and is passed to ReverseIterator
      // as it is.
      try {
        LinkedList overlays = overlayManager.overlays;
        // Starting at size() puts the cursor after the last overlay, so the reverse walk begins
        // with the last one added.
        listIterator = overlays.listIterator(overlays.size());
      } catch (Exception ignored) {
      }
    }
    ReverseIterator iterator = new ReverseIterator(listIterator);
    while (iterator.hasNext()) {
      Overlay overlay = (Overlay) iterator.next();
      // Coordinates are truncated toward zero, so x = 12.9 is tested as 12; the first overlay that
      // accepts the point wins.
      if (overlay.onKeyDown((int) x, (int) y)) {
        keyFocusedItem = overlay.accessibilityId;
        break;
      }
    }

    return keyFocusedItem;
  }

  @Override
  public final void populateNode(int virtualViewId, final AccessibilityHost node) {
    final Overlay overlay = ((OverlayManager) mapView.overlayManager).getById(virtualViewId);
    if (null == overlay) {
      // no overlay with this ID; populate with empty data
      node.setContentDescription("");
      node.setBoundsInParent(tempRect);
    } else {
      node.setContentDescription(StringHelper.trimNullToEmpty(overlay.getTitle()));
      final Rect rect = overlay.drawRect;
      node.setBoundsInParent(null == rect ? tempRect : rect);
      if (overlay.isOpaque()) {
        node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
      }
    }

    // set the traversal before and after virtual IDs
    final OverlayManager overlayManager = (OverlayManager) mapView.overlayManager;
    int traversalBeforeOverlayId;

    // Walks the Marker overlays in list order and takes the id of the Marker right after the one
    // whose id is virtualViewId. With Marker ids 5, 7 and 9 and id 7, it sees 5, then sets the
    // target at 7, then breaks at 9. Non-Marker overlays are skipped. If the target is missing or
    // is the last Marker, the loop runs out and the result is MIN_VALUE.
    synchronized (overlayManager.overlays) {
      Overlay targetOverlay = null;
      Iterator iterator = overlayManager.overlays.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          traversalBeforeOverlayId = Integer.MIN_VALUE;
          break;
        }
        Overlay nextOverlay = (Overlay) iterator.next();
        if (!(nextOverlay instanceof Marker)) {
          continue;
        }
        traversalBeforeOverlayId = nextOverlay.accessibilityId;
        if (null != targetOverlay) break;
        if (traversalBeforeOverlayId == virtualViewId) targetOverlay = nextOverlay;
      }
    }

    if (traversalBeforeOverlayId != Integer.MIN_VALUE) {
      node.info.setTraversalBefore(mapView, traversalBeforeOverlayId);
    }

    // No traversalAfter link is set when getNextOverlayId answers MIN_VALUE.
    final int traversalAfterOverlayId = ((OverlayManager) mapView.overlayManager).getNextOverlayId(virtualViewId);
    if (traversalAfterOverlayId != Integer.MIN_VALUE) {
      node.info.setTraversalAfter(mapView, traversalAfterOverlayId);
    }
  }

  @Override
  public final boolean performAction(int virtualViewId, int action) {
    // Click is the only action handled; every other action reports false without touching an
    // overlay.
    if (action != AccessibilityNodeInfo.ACTION_CLICK) return false;

    final Overlay overlay = ((OverlayManager) mapView.overlayManager).getById(virtualViewId);
    // Passes null as the tap's second argument, since the tap does not come from a real touch
    // event.
    return null != overlay && overlay.onSingleTap(mapView, null);
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList virtualViews) {
    OverlayManager overlayManager = (OverlayManager) mapView.overlayManager;
    ListIterator listIterator;
    synchronized (overlayManager.overlays) {
      listIterator = null;
      try {
        LinkedList overlays = overlayManager.overlays;
        listIterator = overlays.listIterator(overlays.size());
      } catch (Exception ignored) {
      }
    }
    ReverseIterator iterator = new ReverseIterator(listIterator);
    while (iterator.hasNext()) {
      // Ids are boxed and added from the last overlay to the first.
      virtualViews.add(Integer.valueOf(((Overlay) iterator.next()).accessibilityId));
    }
  }
}
