/*
 * Holds the nowcast feature's shared constants: integer codes for how a position is chosen, the
 * station distance and the update interval, string codes for the notification state, a grid lookup
 * sentinel, and time and distance thresholds in milliseconds and metres.
 */
package hko.nowcast.vo;

import java.util.concurrent.TimeUnit;

public final class Constants {
    /**
     * Position retrieving method:
     * Enum
     */
    public static final int NOWCAST_POS_METHOD_MANUAL = 0;
    public static final int NOWCAST_POS_METHOD_AUTO = 1;

    /**
     * Distance to station option:
     * Enum
     */
    public static final int NOWCAST_DISTANCE_NOT_SELECTED = 0;
    /**
     * Each distance code equals its distance in kilometres, so 5 means 5 km, and 0 means no
     * distance was chosen.
     */
    public static final int NOWCAST_DISTANCE_1_KM = 1;
    public static final int NOWCAST_DISTANCE_2_KM = 2;
    public static final int NOWCAST_DISTANCE_5_KM = 5;
    public static final int NOWCAST_DISTANCE_10_KM = 10;

    /**
     * Notification option:
     * Enum
     */
    public static final String NOWCAST_STATUS_DISABLE = "0";
    /**
     * The notification states are strings, so compare them with equals, not ==.
     */
    public static final String NOWCAST_STATUS_ENABLE = "1";
    public static final String NOWCAST_STATUS_GMS_NOT_SUPPORT = "-1";

    /***
     * Notification frequency option:
     * Enum
     */
    public static final int NOWCAST_UPDATE_FREQUENCY_30_MINS = 30;
    /**
     * Each frequency code equals its interval in minutes.
     */
    public static final int NOWCAST_UPDATE_FREQUENCY_60_MINS = 60;
    public static final int NOWCAST_UPDATE_FREQUENCY_90_MINS = 90;
    public static final int NOWCAST_UPDATE_FREQUENCY_120_MINS = 120;

    public static final int NOWCAST_GRID_NOT_FOUND = -1;

    /**
     * Miliseconds
     */
    public static final long SWITCH_TO_FUSED_API_TIMEOUT = TimeUnit.MINUTES.toMillis(30);

    /**
     * distant difference:
     * Meter
     */
    public static final float NOWCAST_DISTANCE_DIFF_TRIGGER_IN_METER = 500;

    /**
     * Time difference:
     * Miliseconds
     */
    public static final long NOWCAST_TIME_DIFF_TRIGGER_IN_Milli = TimeUnit.MINUTES.toMillis(15);

    /**
     * polling action
     */
    public static final String NOWCAST_POLLING_ACTION = "hko.CalleVo.rainfall_nowcast_polling_trigger";

    public static final String TAG = "Nowcast";
}
