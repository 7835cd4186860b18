/*
 * Holds a location and its names in three languages, converts itself to and from JSON through the
 * same adapter chain, and maps to a LocationResult.
 */
package common.location.legacy.vo;

import common.location.vo.MyLatLng;

import fa.w_2;
import fa.z_2;

import util.Strings;

import hko.common.location.vo.LocationResult;

import json.JsonResult;

/** Legacy location result that can be converted to and from JSON. */
public final class MyLocationResult extends JsonResult {

  private MyLatLng latLng;
  private String locationNameEN;
  private String locationNameSC;
  private String locationNameTC;

  /**
   * Returns null for empty input or for any parse failure, so callers must check for null.
   */
  public static MyLocationResult create(String json) {

    try {
      if (Strings.isNotEmpty(json)) {
        return (MyLocationResult) new z_2(new w_2())
            .a(MyLocationResult.class)
            .b(json);
      }
    } catch (Exception e) {
    }

    return null;
  }

  /**
   * Returns an empty string instead of throwing when serialization fails.
   */
  public String toJson() {

    try {
      return new z_2(new w_2())
          .a(MyLocationResult.class)
          .d(this);
    } catch (Exception e) {
    }

    return "";
  }

  public LocationResult toLocationResult() {

    // The names are passed in the order EN, TC, SC, which differs from the field declaration
    // order.
    return new LocationResult(latLng, locationNameEN, locationNameTC, locationNameSC);
  }
}
