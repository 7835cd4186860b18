/*
 * Latitude and longitude box given by south-west and north-east corners. The containment test
 * allows a 1e-06 tolerance on longitude edges and handles boxes that wrap across the antimeridian.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class LatLngRegion {
   public LatLng southWest;
   public LatLng northEast;

   public LatLngRegion(LatLng southWest, LatLng northEast) {
      this.southWest = southWest;
      this.northEast = northEast;
   }

   public final boolean contains(LatLng point) {
      // Latitude must lie within south to north inclusive, with no tolerance.
      if (!(this.southWest.latitude > point.latitude) && !(point.latitude > this.northEast.latitude)) {
         if (this.southWest.longitude <= this.northEast.longitude) {
            // For an ordinary box the longitude must lie between the edges. For example, a box
            // from 113 to 115 accepts 115.0000005, since its distance to the edge is under 1e-06.
            if ((this.southWest.longitude < point.longitude || Math.abs(this.southWest.longitude - point.longitude) < 1e-06)
               && (point.longitude < this.northEast.longitude || Math.abs(point.longitude - this.northEast.longitude) < 1e-06)) {
               return true;
            }
         } else if (this.southWest.longitude < point.longitude
            || Math.abs(this.southWest.longitude - point.longitude) < 1e-06
            || point.longitude < this.northEast.longitude
            || Math.abs(point.longitude - this.northEast.longitude) < 1e-06) {
            // The region crosses the antimeridian
            return true;
         }
      }

      return false;
   }

   public LatLngRegion() {
   }
}
