/*
 * Static shims over newer Android APIs. They cover package info lookup with flag objects, typed
 * parcelable list reads, accessibility node ids and text selectability, and notification parcel
 * reads. Only the notification read checks the platform version. The other methods call newer-API
 * methods directly, so they must only be reached on platforms that have them.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;

public abstract class PlatformCompat {

    public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context)
        throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for the basic package info with no extra sections.
        return packageManager.getPackageInfo(
            context.getPackageName(),
            PackageManager.PackageInfoFlags.of(0L));
    }

    public static ArrayList getParcelableArrayList(Bundle savedInstanceState, String key, Class clazz) {
        return savedInstanceState.getParcelableArrayList(key, clazz);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    public static Parcelable readNotificationParcelable(Parcel in) {
        // We need the class loader from a Notification
        final ClassLoader loader = Notification.class.getClassLoader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload, available from Android 13 (TIRAMISU), also checks that the
            // object read is a Notification.
            return in.readParcelable(loader, Notification.class);
        } else {
            return in.readParcelable(loader);
        }
    }
}
