/*
 * Builds the high-priority notification for an SWT item. The title is a fixed resource string and
 * the text is the item's content. On 7 and above the system big-text style shows the full message;
 * older versions get custom text layouts. Alert defaults come from the sound, vibration and DND
 * settings. getPendingIntent routes a tap by the item's SWT id: "RRain" opens the regional heavy
 * rain and thunderstorm screen, and any other id opens the precaution screen, each over its
 * declared parent stack.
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
import hko.precaution.PrecautionActivity;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;
import hko.vo.notification.SWTNotification;

public final class SWTNotificationBuilder extends AbstractNotificationBuilder<SWTNotification> {

    public SWTNotificationBuilder(Context context) {
        // Creates its own preference and resource readers, then delegates to the full constructor.
        this(context, new PreferenceControl(context), new LocalResourceReader(context));
    }

    public SWTNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(SWTNotification notification) {

        boolean isDnD = DoNotDisturb.isDND(context);
        boolean soundEnable = prefControl.isNotiSoundEnable();
        boolean vibrateEnable = prefControl.isNotiVibrateEnable();

        int smallIconResId = getSmallIconResId(notification);
        // The title does not depend on the notification; it is looked up by the key
        // "notification_swt_title_" through localResReader.
        String title = localResReader.getResString("notification_swt_title_");
        String msg = notification.getContent();
        PendingIntent intent = this.getPendingIntent(notification);

        PreferenceControl pc = new PreferenceControl(context);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_SWT_ID);
        RemoteViews smallRemoteViews;
        RemoteViews bigRemoteViews;
        if (IS_ANDROID_7_OR_ABOVE) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(msg);
            b.setStyle(bigTextStyle);
        } else {
            // Below 7 the custom layouts get only the message; the title reaches the notification
            // only through setContentTitle below.
            smallRemoteViews = createCustomBigTextView(msg);
            bigRemoteViews = createCustomBigTextExpandView(msg);

            b.setCustomContentView(smallRemoteViews)
                    .setCustomBigContentView(bigRemoteViews);
        }
        b.setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(msg)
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
    public PendingIntent getPendingIntent(SWTNotification notification) {
        Intent contentIntent;
        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        // A String switch compares with equals, so only an exact, case-sensitive "RRain" takes the
        // first branch; a null id throws NullPointerException here.
        switch (notification.getSwtId()) {
            case "RRain":
                contentIntent = new Intent(context, RegionalHeavyRainThunderstormActivity.class);
                tsb.addParentStack(RegionalHeavyRainThunderstormActivity.class);
                tsb.addNextIntent(contentIntent);
                break;
            default:
                contentIntent = new Intent(context, PrecautionActivity.class);
                tsb.addParentStack(PrecautionActivity.class);
                tsb.addNextIntent(contentIntent);
                break;
        }

        // The notification id is the request code, so SWT items with different ids keep separate
        // PendingIntents, while a repeated id updates the existing one.
        PendingIntent pIntent = tsb.getPendingIntent(notification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pIntent;
    }
}
