/*
 * Shared names and geofence settings: the intent extra carrying the event JSON, a broadcast
 * action, a 500 m radius, and loitering and responsiveness delays of 5 × 60 × 1000 = 300000 ms,
 * which is five minutes.
 */
package common.rxgeofence.vo;

public final class Constants {
    public static final String BUNDLE_GEOFENCE_INTENT = "bundle_geofence_intent";
    public static final String ACTION_GEOFENCE_BROADCAST = "hko.CalleVo.GEOFENCE_BROADCAST";

    public static final float GEOFENCE_RADIUS_IN_METER = 500.0f;
    public static final int GEOFENCE_CONFIG_LOITERING_DELAY = 5 * 60 * 1000;
    public static final int GEOFENCE_CONFIG_NOTIFICATION_RESPONSIVENESS = 5 * 60 * 1000;
}
