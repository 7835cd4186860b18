package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import hk.gov.nordatia.android.maps.util.GeoPoint;

/** Listener interface for touch events. */
public interface MapTouchListener {

  /**
   * This method is called upon receiving a touch event.
   *
   * @param mapFragment the motion event
   * @param pivotPoint the map position of the event
   * @return whether the event was consumed
   */
  boolean onMapTouch(@NonNull MotionEvent mapFragment, @NonNull GeoPoint pivotPoint);

}
