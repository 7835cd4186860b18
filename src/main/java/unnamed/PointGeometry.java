/*
 * Geometry holding a single LatLng; it reports type "Point" and prints its coordinates over
 * several lines.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class PointGeometry implements GeoGeometry {
  public final LatLng coordinates;

  @Override
  public final String getType() {
    return "Point";
  }

  public PointGeometry(LatLng lng) {
    coordinates = lng;
  }

  @Override
  public final String toString() {
    return "Point{\n coordinates=" + this.coordinates + "\n}\n";
  }
}
