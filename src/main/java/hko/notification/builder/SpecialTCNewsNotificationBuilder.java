/*
 * Builds the high-priority notification for special tropical cyclone news, titled and filled from
 * the item's title and content. On 7 and above the system big-text style shows the whole text;
 * older versions get custom title-and-text layouts. Alert defaults come from the sound, vibration
 * and DND settings. A tap opens SpecialTropicalCycloneNewsActivity over its parent stack.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.vo.notification.SpecialTCNewsNotification;

/**
 * <p>special tropical cyclone news push notification
 */
public final class SpecialTCNewsNotificationBuilder extends AbstractNotificationBuilder<SpecialTCNewsNotification> {

    public SpecialTCNewsNotificationBuilder(Context context) {
        super(context);
    }

    public SpecialTCNewsNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context,prefControl,localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(SpecialTCNewsNotification notification) {

        // All three values are read once, up front, and feed only the alert setup at the end.
        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        String topMessage =notification.getTitle();
        String bottomMessage = notification.getContent();
        PendingIntent intent = this.getPendingIntent(notification);

        PreferenceControl pc = new PreferenceControl(context);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_SB_STCN_ID);
        RemoteViews smallRemoteViews;
        RemoteViews bigRemoteViews;
        // On 7 and above only the style is set and the system renders both states; the RemoteViews
        // locals are used only on the older branch.
        if( IS_ANDROID_7_OR_ABOVE ) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(topMessage);
            bigTextStyle.bigText(bottomMessage);
            b.setStyle(bigTextStyle);
        } else {
            smallRemoteViews = createCustomBigTitleTextView(topMessage, bottomMessage);
            bigRemoteViews = createCustomBigTitleTextExpandView(topMessage, bottomMessage);
            b.setCustomContentView(smallRemoteViews)
                    .setCustomBigContentView(bigRemoteViews);
        }

        // Content title and text are set on both branches. On 7 and above they supply the
        // collapsed text, and the big-text style takes over when the notification is expanded.
        b.setSmallIcon(smallIconResId)
                .setContentTitle(topMessage)
                .setContentText(bottomMessage)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(smallIconResId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if( NotificationUtils.IS_NOTIFICATION_CHANNEL_ON ) {
            int defaultSetting = NotificationUtils.getDefault(
                    vibrateEnable, soundEnable, true, isDnD
            );
            b.setDefaults(defaultSetting);
        } else {
            // The ringtone is read through the PreferenceControl created above, not the injected
            // prefControl.
            String ringtone = pc.getNotiRingtoneUri();
            NotificationUtils.setDefaults(
                    context,
                    b,
                    vibrateEnable,
                    soundEnable,
                    true,
                    isDnD,
                    ringtone
            );
        }
        return b;

    }

    @Override
    public PendingIntent getPendingIntent(SpecialTCNewsNotification notification) {
        // The activity takes no extras: it loads the news itself.
        Intent contentIntent = new Intent(context, SpecialTropicalCycloneNewsActivity.class);
        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        tsb.addParentStack(SpecialTropicalCycloneNewsActivity.class);
        tsb.addNextIntent(contentIntent);
        // The notification id is the request code, so items with different ids get separate
        // PendingIntents. Because the intent carries no extras, a repeated id resolves to an
        // identical target.
        PendingIntent pIntent = tsb.getPendingIntent(notification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pIntent;
    }
}
