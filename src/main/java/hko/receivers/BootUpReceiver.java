/*
 * Restores or clears the ongoing notification after the device boots. On a boot-completed or
 * quick-boot broadcast, it enqueues a one-time update when the ongoing notification is enabled in
 * settings, and otherwise cancels that notification. injectDependencies creates the settings once
 * per receiver instance, and any exception is swallowed.
 */
package hko.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import hko._ongoing_notification.OngoingNotificationUpdateWorker;
import hko.notification.NotificationUtils;

import unnamed.SettingsStore;

public final class BootUpReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();
    public SettingsStore settings;

    public final void injectDependencies(Context context, Intent intent) {
        // Double-checked locking on the volatile flag creates a single SettingsStore even if two
        // broadcasts race.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    this.settings = new SettingsStore(context);
                    this.injected = true;
                }
            }
        }
    }

    public final void onReceive(Context context, Intent intent) {
        this.injectDependencies(context, intent);
        try {
            // A null intent gives a null action, which matches neither boot action.
            String action = intent != null ? intent.getAction() : null;

            if ("android.intent.action.BOOT_COMPLETED".equals(action)
                    || "android.intent.action.QUICKBOOT_POWERON".equals(action)) {
                boolean ongoingEnabled = OngoingNotificationUpdateWorker.isOngoingNotificationEnabled(this.settings);
                if (ongoingEnabled) {
                    OngoingNotificationUpdateWorker.enqueueOneTimeUpdate(context);
                } else {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    // Cancels by the ongoing notification id with a null tag, so a stale ongoing
                    // notification disappears when the feature is off.
                    notificationManager.cancel(null, NotificationUtils.NOTIFICATION_ID_ONGOING);
                }
            }
        } catch (Exception e) {
        }
    }
}
