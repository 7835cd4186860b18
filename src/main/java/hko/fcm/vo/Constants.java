/*
 * Holds the log tag and a compile-time debug switch for the FCM code.
 */
package hko.fcm.vo;

public final class Constants {
    public static final String TAG = "FCM";
    public static final boolean DEBUG = false;
}
