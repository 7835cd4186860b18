/*
 * Posts notifications by id through the system NotificationManager with a null tag. When a
 * notification's extras set android.support.useSideChannel, it is not posted. Instead an f43 task
 * with the package name, id and notification is sent as message 0 to the f handler of a shared
 * i43, and the id is cancelled in the system manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {
    public static String tag;
    public static i43 sSideChannelManager;
    public static final Object sLock = new Object();
    public static HashSet sCachedEntries = new HashSet<>();
    public static final Object sEnabledNotificationListenersLock = new Object();

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        // getSystemService may return null here, and later calls would then throw.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final void notifyCompat(int i9, Notification notification) {
        BaseBundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            f43 task = new f43(this.context.getPackageName(), i9, notification);
            // The shared i43 is created once per process under this lock, built on the application
            // context rather than the caller's context.
            synchronized (sEnabledNotificationListenersLock) {
                if (sSideChannelManager == null) {
                    sSideChannelManager = new i43(this.context.getApplicationContext());
                }
                sSideChannelManager.f.obtainMessage(0, task).sendToTarget();
            }
            // Cancels any notification the system shows under this id, since this one goes only
            // through the side channel.
            this.notificationManager.cancel(null, i9);
            return;
        }
        this.notificationManager.notify(null, i9, notification);
    }
}
