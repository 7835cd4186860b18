/*
 * Turns an HKONotification into a NotificationCompat builder on the warning channel, with big-text
 * style so long content expands, high priority, auto-cancel and public visibility. The tap intent,
 * small icon and icon color come from the base class. Sound and vibration follow the user's
 * preferences and Do Not Disturb. The caller gets the builder back and decides when to post it.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.vo.notification.HKONotification;

/**
 * Posts a plain title-and-text notification on the warning channel, opening the app; for the push
 * types that have no builder of their own (heat stress at work warning, locally felt earth tremor).
 */
public final class TextNotificationBuilder<T extends HKONotification> extends AbstractNotificationBuilder<T> {

    public TextNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(T notification) {
        // Do Not Disturb state and the sound and vibration choices are read once here and passed
        // to whichever defaults branch runs below.
        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        String topMessage = notification.getTitle();
        String bottomMessage = notification.getContent();
        PendingIntent intent = this.getPendingIntent(notification);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_WARNING_ID);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(topMessage);
        bigTextStyle.bigText(bottomMessage);
        b.setStyle(bigTextStyle);

        // Title and text are set again outside the big-text style so the collapsed notification
        // still shows them.
        b.setSmallIcon(smallIconResId)
                .setContentTitle(topMessage)
                .setContentText(bottomMessage)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(smallIconResId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // With channels on, only a defaults mask is set on the builder; the other branch lets the
        // helper apply sound, vibration and the stored ringtone URI itself.
        if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
            b.setDefaults(NotificationUtils.getDefault(vibrateEnable, soundEnable, true, isDnD));
        } else {
            NotificationUtils.setDefaults(context, b, vibrateEnable, soundEnable, true, isDnD, prefControl.getNotiRingtoneUri());
        }
        return b;
    }
}
