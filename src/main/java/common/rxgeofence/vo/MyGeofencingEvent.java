package common.rxgeofence.vo;

import common.location.vo.MyLatLngResult;

import fa.w_2;
import fa.z_2;

import util.Strings;

import json.JsonResult;

import java.util.ArrayList;
import java.util.List;

import p7.n_2;

import s7.b_2;

/** Geofencing event data that can be converted to and from JSON. */
public final class MyGeofencingEvent extends JsonResult {

  private final MyLatLngResult triggeringLocation;
  private final boolean hasError;
  private final int errorCode;
  private final int geofenceTransition;
  private final List<MyGeofence> triggeringGeofences;

  /**
   * Copies the event into plain fields so it can be serialized to JSON and passed to the worker.
   */
  public MyGeofencingEvent(final b_2 geofencingEvent) {

    triggeringLocation = new MyLatLngResult(geofencingEvent.d, true);

    errorCode = geofencingEvent.a;
    // Only -1 means no error. Any other code, including 0, sets hasError to true.
    hasError = (errorCode != -1);

    geofenceTransition = geofencingEvent.b;

    // Always non-null, and empty when the event carries no geofence list.
    triggeringGeofences = new ArrayList<>();

    final ArrayList geofences = geofencingEvent.c;

    if (geofences != null) {

      for (Object g : geofences) {

        // Each element is cast to n_2. Any other element type throws ClassCastException, which the
        // caller's catch would swallow.
        triggeringGeofences.add(new MyGeofence(((n_2) g).j));
      }
    }
  }

  /**
   * Returns null for empty input or any parse failure.
   */
  public static MyGeofencingEvent create(String json) {

    try {
      if (Strings.isNotEmpty(json)) {
        return (MyGeofencingEvent) new z_2(new w_2())
            .a(MyGeofencingEvent.class)
            .b(json);
      }
    } catch (Exception e) {
    }

    return null;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public int getGeofenceTransition() {
    return geofenceTransition;
  }

  public List<MyGeofence> getTriggeringGeofences() {
    return triggeringGeofences;
  }

  public MyLatLngResult getTriggeringLocation() {
    return triggeringLocation;
  }

  public boolean hasError() {
    return hasError;
  }

  /**
   * Returns an empty string instead of throwing when serialization fails.
   */
  public String toJson() {

    try {
      return new z_2(new w_2())
          .a(MyGeofencingEvent.class)
          .d(this);
    } catch (Exception e) {
    }

    return "";
  }
}
