package unnamed;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;

public final class ConsumerAdapter2 implements Consumer4 {
   public final int kind;
   public final PositioningMapFragment target;

   public ConsumerAdapter2(PositioningMapFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Kind 0 takes a zoom level for the map. Any other kind takes a location and moves the
      // marker, and does nothing if the location or the marker is null.
      switch(this.kind) {
      case 0:
         Integer zoom = (Integer)value;
         Logger2 subject = PositioningMapFragment.positioningSubjectOne;
         this.target.applyMapZoom(zoom);
         return;
      default:
         MyLocation location = (MyHKLocation)value;
         if (location != null) {
            Marker2 marker = this.target.marker;
            if (marker != null) {
               marker.setLatLng(location.getMapsLatLng());
            }
         }

      }
   }
}
