package network;

import android.annotation.SuppressLint;
import android.content.Context;

import common.CommonLogic;
import common.MyLog;

/**
 * Whether the device has a network connection, asked of the running application.
 */
public final class NetworkStatus {
    private NetworkStatus() {
    }

    /**
     * The application of this process (ActivityThread.currentApplication()); null before it exists.
     */
    @SuppressLint("PrivateApi")
    private static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        Context context = getApplicationContext();
        return context != null && CommonLogic.isNetworkConnected(context);
    }

    public static boolean isUnavailable() {
        return !isNetworkAvailable();
    }
}
