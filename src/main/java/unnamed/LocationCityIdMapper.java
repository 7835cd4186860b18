/*
 * Maps a location response to a CityInfo. The polygon's city id, flagged true, is used when the
 * location came from a request and the id has text. Otherwise the result is the default id flagged
 * false, or an empty string when there is no default.
 */
package unnamed;

import common.location.vo.MyGlobalLocation;

import hko.common.location.vo.PolygonInfo;

public final class LocationCityIdMapper implements Transformer {
   /**
    * variant only affects toString: 0 prints the default id in angle brackets, and any other value
    * falls back to Object.toString.
    */
   public final int variant;
   public final String defaultCityId;

   public LocationCityIdMapper(String defaultCityId, int variant) {
      this.variant = variant;
      this.defaultCityId = defaultCityId;
   }

   @Override
   public Object apply(Object o) {
      // The casts are unchecked, so the input must be a ResponseWrapper whose body is a
      // MyGlobalLocation or null; anything else throws ClassCastException.
      ResponseWrapper response = (ResponseWrapper) o;
      MyGlobalLocation location = (MyGlobalLocation) response.body;
      PolygonInfo polygonInfo;
      String cityId;
      if (location != null && (polygonInfo = location.polygonInfo) != null) {
         cityId = polygonInfo.cityId;
      } else {
         cityId = null;
      }

      String res = StringUtils.emptyIfNull(cityId);
      if (location != null && StringUtils.hasText(res) && location.isFromRequest()) {
         return new CityInfo(res, true);
      }

      String defaultCityId = this.defaultCityId;
      if (defaultCityId == null) {
         return new CityInfo("", false);
      }
      return new CityInfo(defaultCityId, false);
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 0:
            return "<" + this.defaultCityId + ">";
         default:
            return super.toString();
      }
   }
}
