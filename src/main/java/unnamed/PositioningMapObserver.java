/*
 * A single observer class serves two live data streams, chosen by kind. Kind 0 passes a zoom level
 * to the fragment; any other kind moves the fragment's marker to the new location.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.Marker;

import common.location.vo.MyLocation;

public final class PositioningMapObserver implements Observer<Object> {
   public final int kind;
   public final PositioningMapFragment target;

   public PositioningMapObserver(PositioningMapFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         Integer zoom = (Integer)value;
         this.target.applyMapZoom(zoom);
         return;
      default:
         MyLocation location = (MyLocation)value;
         // A null location, or a marker that does not exist yet, leaves the map unchanged.
         if (location != null) {
            Marker marker = this.target.marker;
            if (marker != null) {
               marker.setPosition(location.getGoogleLatLng());
            }
         }

      }
   }
}
