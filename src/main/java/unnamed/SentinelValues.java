/*
 * Two named marker constants, NULL and UNINITIALIZED, each a distinct instance.
 */
package unnamed;

public abstract class SentinelValues {
   public static final LocationCityIdMapper NULL = new LocationCityIdMapper("NULL", 0);
   public static final LocationCityIdMapper UNINITIALIZED = new LocationCityIdMapper("UNINITIALIZED", 0);
}
