/*
 * Common type for geometry objects, each reporting its type name as a string.
 */
package unnamed;

public interface GeoGeometry {
  String getType();
}
