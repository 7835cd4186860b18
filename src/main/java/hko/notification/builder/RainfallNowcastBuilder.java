/*
 * Builds the rainfall nowcast notification from a generic HKONotification; only the content text
 * comes from the message, and the title is a localised resource string. On Android 7 and above it
 * uses BigTextStyle with a large icon, while older versions get custom text-and-icon RemoteViews.
 * It then sets the shared fields with high priority and applies sound and vibration defaults. The
 * notification id follows the same rule as NowcastBuilder, and tapping opens NowcastActivity
 * without a location.
 */
package hko.notification.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import android.widget.RemoteViews;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.nowcast.NowcastActivity;
import hko.vo.notification.HKONotification;

public class RainfallNowcastBuilder extends AbstractNotificationBuilder<HKONotification> {

    public RainfallNowcastBuilder(Context context) {
        super(context);
    }

    public RainfallNowcastBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        super(context, prefControl, localResReader);
    }

    @Override
    public NotificationCompat.Builder buildNotification(HKONotification notification) {
        boolean isDND = DoNotDisturb.isDND(context);
        boolean enableRingtone = prefControl.isNotiSoundEnable();
        boolean enableVibrate = prefControl.isNotiVibrateEnable();

        // The notification's own title is ignored here; the title is looked up by resource key.
        String title = localResReader.getResString("notification_rainfall_forecast_title_");
        String textMessage = notification.getContent();
        PendingIntent pendingIntent = getPendingIntent(notification);
        // This second PreferenceControl is used only to read the nowcast-specific ringtone URI in
        // the branch without channels.
        PreferenceControl control = new PreferenceControl(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "hko.CalleVo.notif.ch.id.00003000.rainfall_nowcast");
        // Newer versions rely on BigTextStyle so that the full message shows when expanded, with
        // the colour nowcast icon as the large icon. Older versions draw the same icon through
        // custom collapsed and expanded views instead.
        if(IS_ANDROID_7_OR_ABOVE) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(title);
            style.bigText(textMessage);
            notificationBuilder.setStyle(style);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.rainfall_nowcast_v2));
        } else {
            RemoteViews normalView = createCustomTextIconView(textMessage, R.drawable.rainfall_nowcast_v2);
            RemoteViews expandView = createCustomTextIconExpandView(textMessage, R.drawable.rainfall_nowcast_v2);
            notificationBuilder.setCustomContentView(normalView);
            notificationBuilder.setCustomBigContentView(expandView);
        }

        // These fields are set after the style or custom views on both paths. Priority is high
        // here, unlike NowcastBuilder's default. The accent colour comes from getSmallIconColor
        // for the white small icon, not from a fixed colour resource.
        notificationBuilder.setSmallIcon(R.drawable.rainfall_nowcast_v2_white_s)
                .setContentTitle(title)
                .setContentText(textMessage)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setColor(getSmallIconColor(R.drawable.rainfall_nowcast_v2_white_s))
                .setGroup(NotificationUtils.getNextGroupID())
                .setGroupSummary(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if(NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
            notificationBuilder.setDefaults(NotificationUtils.getDefault(enableVibrate, enableRingtone, true, isDND));

        } else {
            // Unlike NowcastBuilder, this reads the ringtone stored for rainfall nowcast, not the
            // general notification ringtone.
            String ringTone = control.getRainfallNowcastRingtoneUri();
            NotificationUtils.setDefaults(context, notificationBuilder, enableVibrate, enableRingtone, true, isDND, ringTone);
        }

        return notificationBuilder;
    }

    @Override
    public int getNotifyId(HKONotification notification) {
        // Same rule as NowcastBuilder: "show_all" gives a unique id, and anything else gives the
        // shared fixed id 10001.
        String display = prefControl.getRainfallNowcastNotiDisplay();
        if("show_all".equals(display)) {
            return NotificationUtils.getUniqueId();
        } else {
            return 10001;
        }
    }

    @Override
    public PendingIntent getPendingIntent(HKONotification notification) {
        // Same back stack and flags as NowcastBuilder, but this plain intent carries no
        // coordinates or extras.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(NowcastActivity.class);
        taskStackBuilder.addNextIntent(new Intent(context, NowcastActivity.class));
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
