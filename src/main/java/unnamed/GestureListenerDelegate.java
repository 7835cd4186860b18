/*
 * Routes GestureDetector callbacks to one target, chosen by type. Type 0 forwards every callback
 * to a wrapped SimpleOnGestureListener. Type 1 treats the target as an InfoWindowController and
 * repositions its visible info window on scroll, fling and double tap. Type 2 toggles a
 * LocationPageFragment's page-location selection on single tap-up. Type 3 handles tap, double-tap
 * zoom, fling and long press for an RxTouchImageView. Callbacks a type does not handle fall back
 * to the base class, whose boolean callbacks return false. Each case casts the target without
 * checking, so the target must match its type.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import hko.callevo.gba.weather.model.GBAPageLocation;

import java.util.Map;

import third_party.RxTouchImageView;

public final class GestureListenerDelegate extends GestureDetector.SimpleOnGestureListener {
  // Selects which kind of target the gesture callbacks are routed to.
  public final int type;
  /**
   * Public and mutable, so an instance made with the no-arg constructor (type 0) needs this set
   * before any callback arrives.
   */
  public Object target;

  public GestureListenerDelegate() {
      this.type = 0;
  }

  public GestureListenerDelegate(Object target, int type) {
    this.type = type;
    this.target = target;
  }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (type) {
            case 0:
                return ((GestureDetector.SimpleOnGestureListener) target).onSingleTapConfirmed(e);
            case 2:
            case 1:
            default:
                return super.onSingleTapConfirmed(e);
            case 3:
                // Type 3: the view's double-tap listener decides when one is set; otherwise the
                // tap becomes a click through performClick.
                RxTouchImageView touchImageView = (RxTouchImageView) target;
                if (touchImageView.doubleTapListener != null) {
                    return touchImageView.doubleTapListener.onSingleTapConfirmed(e);
                }
                return touchImageView.performClick();
        }

    }

    @Override
  public boolean onSingleTapUp(MotionEvent e) {
    switch (type) {
      case 0:
          return ((GestureDetector.SimpleOnGestureListener) target).onSingleTapUp(e);
      case 2:
          // Reads the current page location and the selection map, then flips whether that
          // location is selected; returns true so the tap counts as consumed.
          LocationPageFragment fragment = ((LocationPageFragment) target);
            GBAPageLocation pageLoc = (GBAPageLocation) fragment.pageViewModel.pageLocation.getValue();
            boolean hasPlace = GbaLocationUtils.isSelected(pageLoc, (Map) fragment.selectionViewModel.selectedLocations.getValue());
            fragment.selectionViewModel.setLocationSelected(pageLoc, !hasPlace);
            return true;
        default:
            return super.onSingleTapUp(e);
    }
  }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (type) {
            case 0:
                return ((GestureDetector.SimpleOnGestureListener) target).onScroll(e1, e2, distanceX, distanceY);
            case 1:
                // Re-anchors the info window to its selected item on every scroll while it is
                // visible; returns true even when nothing is shown.
                InfoWindowController infoWindowController = (InfoWindowController) target;
                if (infoWindowController.isInfoWindowVisible()) {
                    infoWindowController.positionInfoWindow(infoWindowController.selectedInfoWindow, infoWindowController.infoWindowView);
                }
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (type) {
          case 0:
            return ((GestureDetector.SimpleOnGestureListener) target).onFling(e1, e2, velocityX, velocityY);
          case 1:
              // Same repositioning as on scroll, so the info window follows the map during a
              // fling.
              InfoWindowController infoWindowController = (InfoWindowController) target;
              if (infoWindowController.isInfoWindowVisible()) {
                  infoWindowController.positionInfoWindow(infoWindowController.selectedInfoWindow, infoWindowController.infoWindowView);
              }
              return true;
          case 3:
              RxTouchImageView touchImageView = ((RxTouchImageView) target);
              // Stops a fling already in progress by clearing its image's touch mode and
              // force-finishing its scroller, before a new one starts.
              if (touchImageView.fling != null && touchImageView.fling.scroller != null) {
                  RxTouchImageView.setTouchMode(touchImageView.fling.imageView, TouchMode.NONE);
                  ((OverScroller) touchImageView.fling.scroller.overScroller).forceFinished(true);
              }

              // New FlingState uses the velocities truncated to int; execution then continues into
              // default, so the method returns the base class result.
              touchImageView.postOnAnimation(touchImageView.fling = new FlingState(touchImageView, (int)velocityX, (int)velocityY));
          default:
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (type) {
            case 0:
                return ((GestureDetector.SimpleOnGestureListener) target).onDown(e);
            // Type 1 is listed but takes the same base path as default.
            case 1:
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      switch (type) {
          case 0:
              return ((GestureDetector.SimpleOnGestureListener) target).onDoubleTap(e);
          case 3:
              RxTouchImageView imageView = ((RxTouchImageView) target);
              // Zoom disabled: the event is reported as unhandled and the double-tap listener is
              // not called.
              if (imageView.zoomEnabled) {
                  boolean consumed = false;
                  if (imageView.doubleTapListener != null) {
                      consumed = imageView.doubleTapListener.onDoubleTap(e);
                  }
                  // Zooms only when no other touch gesture is in progress.
                  if (imageView.touchMode == TouchMode.NONE) {
                      // A doubleTapZoom of 0 means maxZoom; e.g. minZoom 1, maxZoom 3,
                      // doubleTapZoom 0 gives a target of 3 at zoom 1, and 1 from any other zoom.
                      float fullZoom = (imageView.doubleTapZoom == 0.0f) ? imageView.maxZoom : imageView.doubleTapZoom;
                      float targetZoom = (imageView.currentZoom == imageView.minZoom) ? fullZoom : imageView.minZoom;
                      imageView.postOnAnimation(new DoubleTapZoomAnimation(imageView, targetZoom, e.getX(), e.getY(),false));
                      // Consumed once the animation is posted, whatever the listener returned.
                      consumed = true;
                  }
                  return consumed;
              }
              return false;
          case 1:
              if (((InfoWindowController) target).isInfoWindowVisible()) {
                  ((InfoWindowController) target).positionInfoWindow(((InfoWindowController) target).selectedInfoWindow, ((InfoWindowController) target).infoWindowView);
              }
              return true;
          default:
              return super.onDoubleTap(e);
      }

    }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
      switch (type) {
          case 0:
              return ((GestureDetector.SimpleOnGestureListener) target).onDoubleTapEvent(e);
          case 3:
              // Type 3 defers entirely to the double-tap listener, and returns false when none is
              // set.
              return (((RxTouchImageView) target).doubleTapListener != null) ? ((RxTouchImageView) target).doubleTapListener.onDoubleTapEvent(e) : false;
          default:
              return super.onDoubleTapEvent(e);
      }
  }

    @Override
    public void onShowPress(MotionEvent e) {
      switch (type) {
          case 0:
              ((GestureDetector.SimpleOnGestureListener) target).onShowPress(e);
              break;
          default:
              super.onShowPress(e);
              break;
      }

    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (type) {
            case 0:
                ((GestureDetector.SimpleOnGestureListener) target).onLongPress(e);
                break;
            case 3:
                ((RxTouchImageView) target).performLongClick();
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }


}
