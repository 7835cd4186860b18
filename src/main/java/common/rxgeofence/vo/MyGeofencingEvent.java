/*
 * Copies a play-services GeofencingEvent into plain fields, so it can be written to and read from
 * JSON with Moshi. The constructor takes the values once; create and toJson do the JSON conversion
 * and swallow every error.
 */
package common.rxgeofence.vo;

import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;

import common.location.vo.MyLatLngResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/** Geofencing event data that can be converted to and from JSON. */
public final class MyGeofencingEvent {

  private final MyLatLngResult triggeringLocation;
  private final boolean hasError;
  private final int errorCode;
  private final int geofenceTransition;
  private final List<MyGeofence> triggeringGeofences;

  public MyGeofencingEvent(final GeofencingEvent geofencingEvent) {

    final Location location = geofencingEvent.getTriggeringLocation();
    // A missing location still produces a result object, with null coordinates and time 0; the
    // true flag is passed in both cases.
    triggeringLocation = new MyLatLngResult(
        location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()),
        true,
        location == null ? 0 : location.getTime());

    errorCode = geofencingEvent.getErrorCode();
    // The code treats -1 as "no error"; any other value, including 0, sets hasError.
    hasError = (errorCode != -1);

    geofenceTransition = geofencingEvent.getGeofenceTransition();

    // This list is never null: it stays empty when the event has no triggering geofences, and only
    // each geofence's request ID is kept.
    triggeringGeofences = new ArrayList<>();

    final List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();

    if (geofences != null) {

      for (Geofence g : geofences) {

        triggeringGeofences.add(new MyGeofence(g.getRequestId()));
      }
    }
  }

  /**
   * Returns null for null or empty input and for any parse failure.
   */
  public static MyGeofencingEvent create(String json) {

    try {
      if (StringUtils.isNotEmpty(json)) {
        return new Moshi.Builder().build()
            .adapter(MyGeofencingEvent.class)
            .fromJson(json);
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

  /**
   * Returns the internal list itself, so changes made by a caller alter this event.
   */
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
      return new Moshi.Builder().build()
          .adapter(MyGeofencingEvent.class)
          .toJson(this);
    } catch (Exception e) {
    }

    return "";
  }
}
